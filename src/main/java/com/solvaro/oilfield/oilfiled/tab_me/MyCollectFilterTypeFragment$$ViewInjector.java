/*
 * Binds the filter fragment's grid view: inject requires the view with id
 * gridview_my_collect_filter_type and stores it in the target field, and reset sets that field
 * back to null.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class MyCollectFilterTypeFragment$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.MyCollectFilterTypeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_my_collect_filter_type, "field 'gridview_my_collect_filter_type'");
    target.gridview_my_collect_filter_type = finder.castView(view, R.id.gridview_my_collect_filter_type, "field 'gridview_my_collect_filter_type'");
  }

  @Override public void reset(T target) {
    target.gridview_my_collect_filter_type = null;
  }
}
