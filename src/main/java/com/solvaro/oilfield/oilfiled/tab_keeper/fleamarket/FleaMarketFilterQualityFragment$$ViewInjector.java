/*
 * Binds the view with id fleamaert_gvx from the source into the quality fragment's info_gv field
 * on inject. It sets that field back to null on reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class FleaMarketFilterQualityFragment$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketFilterQualityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id. The quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.fleamaert_gvx, "field 'info_gv'");
    target.info_gv = finder.castView(view, R.id.fleamaert_gvx, "field 'info_gv'");
  }

  @Override public void reset(T target) {
    target.info_gv = null;
  }
}
