/*
 * Binds the find-password screen's views onto fields of the activity and sends clicks from five
 * views to its single onClick method. inject looks each view up by id in source through the
 * ButterKnife Finder, casts it to the field's type, and gives every clickable view a
 * DebouncingOnClickListener that forwards to target.onClick. reset nulls the seven view fields but
 * leaves the click listeners on the views.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * T is bounded to the activity class so the package-level fields and onClick of the target can be
 * reached directly.
 */
public class FindPwdCheckActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.login.FindPwdCheckActivity>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the layout, so the layout must contain every id used here.
    target.et_find_name = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.et_find_name, "field 'et_find_name'"),
        R.id.et_find_name, "field 'et_find_name'");
    target.et_find_pwd_check_telphone = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.et_find_pwd_check_telphone,
            "field 'et_find_pwd_check_telphone'"), R.id.et_find_pwd_check_telphone,
        "field 'et_find_pwd_check_telphone'");
    // This view is needed both as a field and as a click source, so it is held in a local and used
    // for both steps.
    View view =
        finder.findRequiredView(source, R.id.btn_find_pwd_check_get_check_code,
            "field 'btn_find_pwd_check_get_check_code' and method 'onClick'");
    target.btn_find_pwd_check_get_check_code = (Button) finder.castView(view,
        R.id.btn_find_pwd_check_get_check_code, "field 'btn_find_pwd_check_get_check_code'");
    // The debouncing listener suppresses rapid repeat taps before they reach onClick, so one quick
    // double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v) {
        target.onClick(v);
      }
    });
    target.et_find_pwd_check_checkcode = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.et_find_pwd_check_checkcode,
            "field 'et_find_pwd_check_checkcode'"), R.id.et_find_pwd_check_checkcode,
        "field 'et_find_pwd_check_checkcode'");
    target.et_find_pwd_reset_pwd = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.et_find_pwd_reset_pwd,
            "field 'et_find_pwd_reset_pwd'"), R.id.et_find_pwd_reset_pwd,
        "field 'et_find_pwd_reset_pwd'");
    target.et_find_pwd_reset_pwd1 = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.et_find_pwd_reset_pwd1,
            "field 'et_find_pwd_reset_pwd1'"), R.id.et_find_pwd_reset_pwd1,
        "field 'et_find_pwd_reset_pwd1'");
    // Same field-plus-click binding for the confirm button, which submits the password reset.
    View view1 =
        finder.findRequiredView(source, R.id.btn_register_check,
            "field 'btn_register_check' and method 'onClick'");
    target.btn_register_check = (Button) finder.castView(view1,
        R.id.btn_register_check, "field 'btn_register_check'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v) {
        target.onClick(v);
      }
    });
    // The cancel text and the two visibility toggles get click handlers only and no fields, so
    // view1 is simply reused for each lookup.
    view1 =
        finder.findRequiredView(source, R.id.tv_find_pwd_check_cancel, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v) {
        target.onClick(v);
      }
    });
    // yjs_xin1 and yjs_xin2 route to onClick, where they switch masking on the first and second
    // password fields.
    view1 =
        finder.findRequiredView(source, R.id.yjs_xin1, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v) {
        target.onClick(v);
      }
    });
    view1 =
        finder.findRequiredView(source, R.id.yjs_xin2, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared here; the views keep their listeners, which still point at the old
   * target.
   */
  @Override
  public void reset(T target) {
    target.et_find_name = null;
    target.et_find_pwd_check_telphone = null;
    target.btn_find_pwd_check_get_check_code = null;
    target.et_find_pwd_check_checkcode = null;
    target.et_find_pwd_reset_pwd = null;
    target.et_find_pwd_reset_pwd1 = null;
    target.btn_register_check = null;
  }
}
