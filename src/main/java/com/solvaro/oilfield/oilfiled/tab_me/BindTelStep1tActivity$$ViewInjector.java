/*
 * Wires the step-1 bind-phone screen to its layout. inject looks up each view by id in the source
 * and stores seven of them in the activity's fields. It gives five of them a debouncing click
 * listener that forwards to the activity's single onClick, which then branches on the view id.
 * reset nulls those same seven fields so the activity no longer holds the views. The next-step
 * button is never stored, so reset has nothing to clear for it.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class BindTelStep1tActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.BindTelStep1tActivity> implements ButterKnife.Injector<T> {
    /**
     * One local view variable is reused for each id in turn, so each listener must be attached
     * right after its own lookup and before the next findRequiredView replaces it. The quoted text
     * names the field or method in the error raised when a required id is missing from the layout.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
      target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
      // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
      // handled, so a quick double tap on back does not run onClick twice.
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
      view = finder.findRequiredView(source, R.id.tv_shoenub, "field 'tv_shoenub'");
      target.tv_shoenub = finder.castView(view, R.id.tv_shoenub, "field 'tv_shoenub'");
      view = finder.findRequiredView(source, R.id.et_bind_tel1_checkcode, "field 'et_bind_tel1_checkcode'");
      target.et_bind_tel1_checkcode = finder.castView(view, R.id.et_bind_tel1_checkcode, "field 'et_bind_tel1_checkcode'");
      view = finder.findRequiredView(source, R.id.btn_bind_tel1_get_check_code, "field 'btn_bind_tel1_get_check_code' and method 'onClick'");
      target.btn_bind_tel1_get_check_code = finder.castView(view, R.id.btn_bind_tel1_get_check_code, "field 'btn_bind_tel1_get_check_code'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0
            );
          }
        });
      view = finder.findRequiredView(source, R.id.tv_bind_tel_to2, "field 'tv_bind_tel_to2' and method 'onClick'");
      target.tv_bind_tel_to2 = finder.castView(view, R.id.tv_bind_tel_to2, "field 'tv_bind_tel_to2'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0
            );
          }
        });
      view = finder.findRequiredView(source, R.id.tv_bind_tel, "field 'tv_bind_tel' and method 'onClick'");
      target.tv_bind_tel = finder.castView(view, R.id.tv_bind_tel, "field 'tv_bind_tel'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0
            );
          }
        });
      // The next button is looked up only to attach its listener; no field keeps it, which is why
      // reset leaves it out. A missing id still fails here.
      view = finder.findRequiredView(source, R.id.btn_bind_tel1_next, "method 'onClick'");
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
      target.tv_shoenub = null;
      target.et_bind_tel1_checkcode = null;
      target.btn_bind_tel1_get_check_code = null;
      target.tv_bind_tel_to2 = null;
      target.tv_bind_tel = null;
    }
  }
