/*
 * Finds the order_list ListView and stores it in NoPayOrderFragment's listview field, failing if
 * the inflated view lacks that id. reset sets the field to null, and no click handlers are bound.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class NoPayOrderFragment$$ViewInjector<T extends NoPayOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_list, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.order_list, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
