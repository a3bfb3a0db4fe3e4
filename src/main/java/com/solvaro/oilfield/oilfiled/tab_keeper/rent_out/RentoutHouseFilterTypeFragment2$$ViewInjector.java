/*
 * Binds the GridView with id info_hxgv from the inflated layout into the fragment's info_hxgv
 * field, and sets that field back to null on reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class RentoutHouseFilterTypeFragment2$$ViewInjector<T extends RentoutHouseFilterTypeFragment2>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.info_hxgv, "field 'info_hxgv'");
    target.info_hxgv = finder.castView(view, R.id.info_hxgv, "field 'info_hxgv'");
  }

  @Override public void reset(T target) {
    target.info_hxgv = null;
  }
}
