/*
 * Binds LoginActivity's login views with ButterKnife: inject finds each required view in source by
 * id, casts five of them into the target's fields, and gives five views a debouncing click
 * listener that forwards to target.onClick. reset nulls the same five fields, and a view missing
 * from the layout makes findRequiredView fail.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.dropedit.DropEditText;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding is a lookup followed by a cast, and the description string names the field or
    // method so a missing or wrong-typed view can be reported against it.
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'et_login_username'");
    target.et_login_username = finder.castView(view, R.id.et_login_username, "field 'et_login_username'");
    view = finder.findRequiredView(source, R.id.et_login_userpwd, "field 'et_login_userpwd'");
    target.et_login_userpwd = finder.castView(view, R.id.et_login_userpwd, "field 'et_login_userpwd'");
    view = finder.findRequiredView(source, R.id.et_login_code, "field 'et_login_code'");
    target.et_login_code = finder.castView(view, R.id.et_login_code, "field 'et_login_code'");
    // One lookup serves both the getCode field and its click listener, so tapping the captcha
    // image reaches onClick.
    view = finder.findRequiredView(source, R.id.img_login_get_check_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.img_login_get_check_code, "field 'getCode'");
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // dispatched, so a double tap runs onClick once; onClick picks its action from the clicked
    // view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.savePass, "field 'savePass'");
    target.savePass = finder.castView(view, R.id.savePass, "field 'savePass'");
    // These four views only get click wiring and no field here; the activity looks up the
    // show-password image itself.
    view = finder.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_register, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.img_login_show_pwdsd, "method 'onClick'");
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
   * Only the injected fields are cleared; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.et_login_username = null;
    target.et_login_userpwd = null;
    target.et_login_code = null;
    target.getCode = null;
    target.savePass = null;
  }
}
