/*
 * Binds the views of BusinessCheckInputInfoActivity's layout to its fields and wires its click
 * handling through ButterKnife's Injector interface. inject looks up each id in source through the
 * Finder, casts the view to the field's type, and stores it on target. For the clickable ids it
 * also installs a DebouncingOnClickListener that forwards to target.onClick, so all six clickable
 * views share the activity's one switch on the view id. reset only nulls the fields that inject
 * filled.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class BusinessCheckInputInfoActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.BusinessCheckInputInfoActivity>
    implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field or method that needs the view; findRequiredView puts
   * it in the error it throws when source has no view with that id, so a layout missing any of
   * these ids fails here rather than later.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBusinessUpload = finder.castView(finder.findRequiredView(source, R.id.iv_business_upload, "field 'ivBusinessUpload'"), R.id.iv_business_upload, "field 'ivBusinessUpload'");
    target.ivBusinessPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_business_photo, "field 'ivBusinessPhoto'"), R.id.iv_business_photo, "field 'ivBusinessPhoto'");
    // One local is reused for every view that needs both a field and a listener, so each of these
    // views is looked up once, cast for the field, and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // The debouncing wrapper drops a click that arrives before the previous one has been passed
    // through, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.tv_common_title = finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    target.et_business_name = finder.castView(finder.findRequiredView(source, R.id.et_business_name, "field 'et_business_name'"), R.id.et_business_name, "field 'et_business_name'");
    target.et_business_person_name = finder.castView(finder.findRequiredView(source, R.id.et_business_person_name, "field 'et_business_person_name'"), R.id.et_business_person_name, "field 'et_business_person_name'");
    target.et_business_tel_name = finder.castView(finder.findRequiredView(source, R.id.et_business_tel_name, "field 'et_business_tel_name'"), R.id.et_business_tel_name, "field 'et_business_tel_name'");
    target.et_business_tel = finder.castView(finder.findRequiredView(source, R.id.et_business_tel, "field 'et_business_tel'"), R.id.et_business_tel, "field 'et_business_tel'");
    // The view at R.id.url is cast to the field's declared type AutoComplete; castView fails if
    // the layout puts a different view class under that id.
    target.urlsd = finder.castView(finder.findRequiredView(source, R.id.url, "field 'urlsd'"), R.id.url, "field 'urlsd'");
    target.tv_business_mode = finder.castView(finder.findRequiredView(source, R.id.tv_business_mode, "field 'tv_business_mode'"), R.id.tv_business_mode, "field 'tv_business_mode'");
    view = finder.findRequiredView(source, R.id.layout_business_photo, "field 'layoutBusinessPhoto' and method 'onClick'");
    target.layoutBusinessPhoto = finder.castView(view, R.id.layout_business_photo, "field 'layoutBusinessPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_business_upload, "field 'layoutBusinessUpload' and method 'onClick'");
    target.layoutBusinessUpload = finder.castView(view, R.id.layout_business_upload, "field 'layoutBusinessUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_business_addr, "field 'et_business_addr' and method 'onClick'");
    target.et_business_addr = finder.castView(view, R.id.et_business_addr, "field 'et_business_addr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.city = finder.castView(finder.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'");
    // The submit button and the mode row get a listener but no field, because the activity keeps
    // no reference to them; their clicks still reach the same onClick switch.
    view = finder.findRequiredView(source, R.id.btn_business_check_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_choose_mode, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fourteen fields set by inject. The two listener-only views have no field, so there
   * is nothing to clear for them.
   */
  @Override
  public void reset(T target) {
    target.ivBusinessUpload = null;
    target.ivBusinessPhoto = null;
    target.img_common_back = null;
    target.tv_common_title = null;
    target.et_business_name = null;
    target.et_business_person_name = null;
    target.et_business_tel_name = null;
    target.et_business_tel = null;
    target.urlsd = null;
    target.tv_business_mode = null;
    target.layoutBusinessPhoto = null;
    target.layoutBusinessUpload = null;
    target.et_business_addr = null;
    target.city = null;
  }
}
