/*
 * Binds the fragment's grid field for ButterKnife: inject finds the view with id supper_grid in
 * source and stores it on the target as a GridView, and reset sets that field back to null.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class TravelFilterDaysFragment$$ViewInjector<T extends TravelFilterDaysFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no such id, so
    // the field is never left null silently.
    view = finder.findRequiredView(source, R.id.supper_grid, "field 'supper_grid'");
    target.supper_grid = (GridView) finder.castView(view, R.id.supper_grid, "field 'supper_grid'");
  }

  @Override public void reset(T target) {
    target.supper_grid = null;
  }
}
