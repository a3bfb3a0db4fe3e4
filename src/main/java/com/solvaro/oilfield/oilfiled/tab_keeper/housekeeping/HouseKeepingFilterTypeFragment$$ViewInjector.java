/*
 * Finds the housekeeping type fragment's grid view by ID and assigns it to its field; reset sets
 * that field back to null.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class HouseKeepingFilterTypeFragment$$ViewInjector<T extends HouseKeepingFilterTypeFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Fails with the quoted field description if the view is missing or is not a GridView.
    target.gridview_housekeeping_filter_type = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_housekeeping_filter_type, "field 'gridview_housekeeping_filter_type'"), R.id.gridview_housekeeping_filter_type, "field 'gridview_housekeeping_filter_type'");
  }

  @Override public void reset(T target) {
    target.gridview_housekeeping_filter_type = null;
  }
}
