/*
 * Binds the collection screen's views to its fields and routes their clicks to it. inject looks up
 * the back button, title and search image by resource id, requiring each to exist, and casts each
 * into the matching target field. It attaches debounced listeners that forward back and search
 * clicks to the target's onClick. reset clears only the three fields, and the listeners stay on
 * the views.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class MyCollectActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.MyCollectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    // The search image field is filled from the consult_search id, so the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.consult_search, "field 'img_common_search' and method 'onClick'");
    target.img_common_search = finder.castView(view, R.id.consult_search, "field 'img_common_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.img_common_search = null;
  }
}
