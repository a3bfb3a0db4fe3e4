/*
 * Binds the register screen's views to the fields of a RegisterStep1Activity and routes its clicks
 * to that activity's single onClick method. inject looks up each view by id in the given source,
 * casts it to the field's declared type and stores it on the target. Six views also get a click
 * listener that forwards to target.onClick. reset clears the stored view fields again, so the two
 * methods form a bind and unbind pair around the activity's life.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class RegisterStep1Activity$$ViewInjector<T extends RegisterStep1Activity> implements ButterKnife.Injector<T> {
  /**
   * Each binding is two steps: findRequiredView fails with the quoted description in its message
   * when the id is absent from the layout, and castView fails when the found view is not the
   * field's type. Because of this, a layout that lacks any listed id stops injection at that view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_register_username, "field 'et_register_username'");
    target.et_register_username = (EditText) finder.castView(view, R.id.et_register_username, "field 'et_register_username'");
    view = (View) finder.findRequiredView(source, R.id.et_register2_checkcode_img, "field 'et_register2_checkcode_img'");
    target.et_register2_checkcode_img = (EditText) finder.castView(view, R.id.et_register2_checkcode_img, "field 'et_register2_checkcode_img'");
    // The description names the field et_register_telnum while the id is et_register2_telnum,
    // because the activity declares that field under this id; only error messages use the text.
    view = (View) finder.findRequiredView(source, R.id.et_register2_telnum, "field 'et_register_telnum'");
    target.et_register_telnum = (EditText) finder.castView(view, R.id.et_register2_telnum, "field 'et_register_telnum'");
    view = (View) finder.findRequiredView(source, R.id.et_register_userpwd, "field 'et_register_userpwd'");
    target.et_register_userpwd = (EditText) finder.castView(view, R.id.et_register_userpwd, "field 'et_register_userpwd'");
    view = (View) finder.findRequiredView(source, R.id.et_register_userpwd2, "field 'et_register_userpwd2'");
    target.et_register_userpwd2 = (EditText) finder.castView(view, R.id.et_register_userpwd2, "field 'et_register_userpwd2'");
    view = (View) finder.findRequiredView(source, R.id.et_register2_checkcode, "field 'et_register2_checkcode'");
    target.et_register2_checkcode = (EditText) finder.castView(view, R.id.et_register2_checkcode, "field 'et_register2_checkcode'");
    // When a view is both stored and clicked, the description mentions both so a lookup failure
    // names each use.
    view = (View) finder.findRequiredView(source, R.id.img_register_show_pwd, "field 'img_register_show_pwd' and method 'onClick'");
    target.img_register_show_pwd = (ImageView) finder.castView(view, R.id.img_register_show_pwd, "field 'img_register_show_pwd'");
    // The debouncing listener drops rapid repeat clicks, and it hands the clicked view to onClick,
    // which dispatches on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_register2_get_check_code, "field 'img_register2_get_check_code' and method 'onClick'");
    target.img_register2_get_check_code = (ImageView) finder.castView(view, R.id.img_register2_get_check_code, "field 'img_register2_get_check_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_register_show_pwd2, "field 'img_register_show_pwd2' and method 'onClick'");
    target.img_register_show_pwd2 = (ImageView) finder.castView(view, R.id.img_register_show_pwd2, "field 'img_register_show_pwd2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_register2_get_check_code, "field 'btn_register2_get_check_code' and method 'onClick'");
    target.btn_register2_get_check_code = (Button) finder.castView(view, R.id.btn_register2_get_check_code, "field 'btn_register2_get_check_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_register_send, "field 'btn_register_send' and method 'onClick'");
    target.btn_register_send = (Button) finder.castView(view, R.id.btn_register_send, "field 'btn_register_send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The cancel text view is only given a click listener and has no field, so reset has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_register_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Nulls all eleven view fields set by inject; the click listeners attached in inject are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.et_register_username = null;
    target.et_register2_checkcode_img = null;
    target.et_register_telnum = null;
    target.et_register_userpwd = null;
    target.et_register_userpwd2 = null;
    target.et_register2_checkcode = null;
    target.img_register_show_pwd = null;
    target.img_register2_get_check_code = null;
    target.img_register_show_pwd2 = null;
    target.btn_register2_get_check_code = null;
    target.btn_register_send = null;
  }
}
