/*
 * Binds the GridView with id info_pickqy into the fragment's infoPickqy field, and sets that field
 * back to null on reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class SecondhandhouseFilterPriceFragment$$ViewInjector<T extends SecondhandhouseFilterPriceFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.info_pickqy, "field 'infoPickqy'");
    target.infoPickqy = finder.castView(view, R.id.info_pickqy, "field 'infoPickqy'");
  }

  @Override public void reset(T target) {
    target.infoPickqy = null;
  }
}
