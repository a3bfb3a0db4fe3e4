/*
 * Binds the fragment's info_pickqy field to the GridView with that id inside the source view, and
 * clears the field on reset; findRequiredView fails instead of leaving the field null when the id
 * is missing.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class RentoutHouseFilterPriceFragment2$$ViewInjector<T extends RentoutHouseFilterPriceFragment2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_pickqy, "field 'info_pickqy'");
    target.info_pickqy = (GridView) finder.castView(view, R.id.info_pickqy, "field 'info_pickqy'");
  }

  @Override public void reset(T target) {
    target.info_pickqy = null;
  }
}
