/*
 * Binds the view with id supper_grid from the source into the personal fragment's supper_grid
 * field on inject. It sets that field back to null on reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class FleaMarketFilterPersonalFragment$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketFilterPersonalFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id. The quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.supper_grid, "field 'supper_grid'");
    target.supper_grid = finder.castView(view, R.id.supper_grid, "field 'supper_grid'");
  }

  @Override public void reset(T target) {
    target.supper_grid = null;
  }
}
