/*
 * Connects the password-change screen's layout to its activity. For each view id it looks up the
 * view in the given source and stores it in the matching field of the activity. For clickable
 * views it also attaches a listener that forwards to the activity's single onClick handler. inject
 * must run after the layout exists in the source, because every lookup is required and fails when
 * an id is absent. reset later drops the view references. The fields and listeners set here match
 * the @InjectView fields and the @OnClick id list declared on ModifyPwdActivity.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Typed to ModifyPwdActivity or a subclass, so the fields it writes are the package-visible view
 * fields declared there; it has to stay in the same package for that field access to compile.
 */
public class ModifyPwdActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.ModifyPwdActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are searched in, and finder knows how to search it. Views are
   * resolved in the order written here, and the shared local view is reassigned each time, so each
   * listener is attached to the view that was just found.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout without
    // img_common_back stops injection here before any later field is set.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // The debouncing wrapper suppresses rapid repeat clicks. Every clickable view in this method
    // forwards to the same target.onClick, which then branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_register2_get_check_code, "field 'img_register2_get_check_code' and method 'onClick'");
    target.img_register2_get_check_code = finder.castView(view, R.id.img_register2_get_check_code, "field 'img_register2_get_check_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.yj_jiu, "field 'yj_jiu' and method 'onClick'");
    target.yj_jiu = finder.castView(view, R.id.yj_jiu, "field 'yj_jiu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.yj_xin1, "field 'yj_xin1' and method 'onClick'");
    target.yj_xin1 = finder.castView(view, R.id.yj_xin1, "field 'yj_xin1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.yj_xin2, "field 'yj_xin2' and method 'onClick'");
    target.yj_xin2 = finder.castView(view, R.id.yj_xin2, "field 'yj_xin2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Views from here on that get no setOnClickListener call are only stored, so taps on them
    // never reach onClick through this method.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.tv_shoenub, "field 'tv_shoenub'");
    target.tv_shoenub = finder.castView(view, R.id.tv_shoenub, "field 'tv_shoenub'");
    view = finder.findRequiredView(source, R.id.btn_modify_pwd_get_check_code, "field 'btn_modify_pwd_get_check_code' and method 'onClick'");
    target.btn_modify_pwd_get_check_code = finder.castView(view, R.id.btn_modify_pwd_get_check_code, "field 'btn_modify_pwd_get_check_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_modify_pwd_checkcode, "field 'et_modify_pwd_checkcode'");
    target.et_modify_pwd_checkcode = finder.castView(view, R.id.et_modify_pwd_checkcode, "field 'et_modify_pwd_checkcode'");
    view = finder.findRequiredView(source, R.id.et_modify_pwd_oldpwd, "field 'et_modify_pwd_oldpwd'");
    target.et_modify_pwd_oldpwd = finder.castView(view, R.id.et_modify_pwd_oldpwd, "field 'et_modify_pwd_oldpwd'");
    view = finder.findRequiredView(source, R.id.et_modify_pwd_newpwd, "field 'et_modify_pwd_newpwd'");
    target.et_modify_pwd_newpwd = finder.castView(view, R.id.et_modify_pwd_newpwd, "field 'et_modify_pwd_newpwd'");
    // Holds the typed image code, which onClick reads and length-checks before it requests the SMS
    // code.
    view = finder.findRequiredView(source, R.id.et_register2_checkcode_img, "field 'et_register2_checkcode_img'");
    target.et_register2_checkcode_img = finder.castView(view, R.id.et_register2_checkcode_img, "field 'et_register2_checkcode_img'");
    view = finder.findRequiredView(source, R.id.et_modify_pwd_newpwd1, "field 'et_modify_pwd_newpwd1'");
    target.et_modify_pwd_newpwd1 = finder.castView(view, R.id.et_modify_pwd_newpwd1, "field 'et_modify_pwd_newpwd1'");
    view = finder.findRequiredView(source, R.id.btn_modify_pwd_send, "field 'btn_modify_pwd_send' and method 'onClick'");
    target.btn_modify_pwd_send = finder.castView(view, R.id.btn_modify_pwd_send, "field 'btn_modify_pwd_send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.frag_modify_two, "field 'frag_modify_two'");
    target.frag_modify_two = finder.castView(view, R.id.frag_modify_two, "field 'frag_modify_two'");
    view = finder.findRequiredView(source, R.id.frag_modify_one, "field 'frag_modify_one'");
    target.frag_modify_one = finder.castView(view, R.id.frag_modify_one, "field 'frag_modify_one'");
    // Layouts get the click forwarder as well as buttons and images; onClick uses these two
    // layouts to switch the screen between its two ways of changing the password.
    view = finder.findRequiredView(source, R.id.layout_fragment_me_change_one, "field 'layout_fragment_me_change_one' and method 'onClick'");
    target.layout_fragment_me_change_one = finder.castView(view, R.id.layout_fragment_me_change_one, "field 'layout_fragment_me_change_one'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_show_phonenub, "field 'lin_show_phonenub'");
    target.lin_show_phonenub = finder.castView(view, R.id.lin_show_phonenub, "field 'lin_show_phonenub'");
    view = finder.findRequiredView(source, R.id.layout_fragment_me_change_two, "field 'layout_fragment_me_change_two' and method 'onClick'");
    target.layout_fragment_me_change_two = finder.castView(view, R.id.layout_fragment_me_change_two, "field 'layout_fragment_me_change_two'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_yanzhengma, "field 'lin_yanzhengma'");
    target.lin_yanzhengma = finder.castView(view, R.id.lin_yanzhengma, "field 'lin_yanzhengma'");
    view = finder.findRequiredView(source, R.id.lin_oldpwd, "field 'lin_oldpwd'");
    target.lin_oldpwd = finder.castView(view, R.id.lin_oldpwd, "field 'lin_oldpwd'");
    view = finder.findRequiredView(source, R.id.rel_yzm, "field 'rel_yzm'");
    target.rel_yzm = finder.castView(view, R.id.rel_yzm, "field 'rel_yzm'");
  }

  /**
   * Clears every field that inject set, so the activity no longer holds the views. Listeners
   * attached to the views are left in place, and a later inject would set the fields again.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.img_register2_get_check_code = null;
    target.yj_jiu = null;
    target.yj_xin1 = null;
    target.yj_xin2 = null;
    target.tv_common_title = null;
    target.tv_shoenub = null;
    target.btn_modify_pwd_get_check_code = null;
    target.et_modify_pwd_checkcode = null;
    target.et_modify_pwd_oldpwd = null;
    target.et_modify_pwd_newpwd = null;
    target.et_register2_checkcode_img = null;
    target.et_modify_pwd_newpwd1 = null;
    target.btn_modify_pwd_send = null;
    target.frag_modify_two = null;
    target.frag_modify_one = null;
    target.lin_show_phonenub = null;
    target.layout_fragment_me_change_one = null;
    target.layout_fragment_me_change_two = null;
    target.lin_yanzhengma = null;
    target.lin_oldpwd = null;
    target.rel_yzm = null;
  }
}
