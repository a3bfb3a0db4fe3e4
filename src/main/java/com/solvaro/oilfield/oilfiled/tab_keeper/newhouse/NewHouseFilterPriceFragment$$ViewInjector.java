/*
 * Binds the info_pickqy grid of NewHouseFilterPriceFragment to the view with that id on inject,
 * and clears it to null on reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class NewHouseFilterPriceFragment$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseFilterPriceFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view must exist in source; the quoted field name only labels the error raised when it
    // does not.
    view = finder.findRequiredView(source, R.id.info_pickqy, "field 'info_pickqy'");
    target.info_pickqy = finder.castView(view, R.id.info_pickqy, "field 'info_pickqy'");
  }

  @Override public void reset(T target) {
    target.info_pickqy = null;
  }
}
