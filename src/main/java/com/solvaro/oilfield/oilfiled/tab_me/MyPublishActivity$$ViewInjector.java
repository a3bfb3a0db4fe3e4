/*
 * Binds the back image, title text and search image of MyPublishActivity and sends clicks on both
 * images to its onClick. Each required lookup fails with its description if the id is missing, and
 * reset nulls the three fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class MyPublishActivity$$ViewInjector <T extends MyPublishActivity> implements ButterKnife.Injector <T > {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          final android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      }
    );
    target.tv_common_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    // The search image field is bound from the consult_search id, not from an id matching its
    // field name.
    view = finder.findRequiredView(source, R.id.consult_search, "field 'img_common_search' and method 'onClick'");
    target.img_common_search = finder.castView(view, R.id.consult_search, "field 'img_common_search'");
    // Both click listeners debounce, so rapid repeat taps collapse into one onClick call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          final android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      }
    );
  }

  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.img_common_search = null;
  }
}
