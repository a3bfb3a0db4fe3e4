/*
 * Binds the password step's views. inject looks up the back button, title and password field by id
 * and stores them in the activity. It gives the back and next buttons a debouncing listener that
 * calls the activity's onClick. The next button keeps no field, so reset only nulls the three
 * stored views.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class BindTelStep2tActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.BindTelStep2tActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
      target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0
            );
          }
        });
      view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
      target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
      view = finder.findRequiredView(source, R.id.et_bind_tel2_pwd, "field 'et_bind_tel2_pwd'");
      target.et_bind_tel2_pwd = finder.castView(view, R.id.et_bind_tel2_pwd, "field 'et_bind_tel2_pwd'");
      // Looked up only to attach the listener; a missing id still fails here even though no field
      // holds this view.
      view = finder.findRequiredView(source, R.id.btn_bind_tel2_next, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0
            );
          }
        });
    }
    @Override public void reset(T target) {
      target.img_common_back = null;
      target.tv_common_title = null;
      target.et_bind_tel2_pwd = null;
    }
  }
