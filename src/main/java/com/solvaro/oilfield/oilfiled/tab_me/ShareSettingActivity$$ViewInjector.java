/*
 * Binds ShareSettingActivity's back image and title text by id from the source and stores both in
 * the target. Only the back image gets a debounced listener, which passes clicks to
 * target.onClick, and a missing id makes findRequiredView fail. reset nulls both fields but leaves
 * the listener on the view.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ShareSettingActivity$$ViewInjector<T extends ShareSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = (ImageView) finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The title is a field only, with no listener.
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
  }

  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
  }
}
