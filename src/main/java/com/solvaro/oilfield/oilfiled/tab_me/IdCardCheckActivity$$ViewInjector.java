/*
 * Binds the verification screen's views to the IdCardCheckActivity fields and routes their clicks
 * to its onClick. inject looks up each view by id in source, casts it to the field's declared type
 * and stores it. Five of the views also get a click listener that forwards to target.onClick, so
 * the activity tells them apart by view id. reset undoes only the field assignments.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

// Generated code from Butter Knife. Do not modify!
public class IdCardCheckActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.IdCardCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description text names
    // the field or method in that error. A layout missing any of these ids therefore fails here,
    // instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap on back or on a chooser does not run twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_login_show_pwd, "field 'img_login_show_pwd' and method 'onClick'");
    target.img_login_show_pwd = finder.castView(view, R.id.img_login_show_pwd, "field 'img_login_show_pwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.lin_idcard_xiaoqu, "field 'lin_idcard_xiaoqu'");
    target.lin_idcard_xiaoqu = finder.castView(view, R.id.lin_idcard_xiaoqu, "field 'lin_idcard_xiaoqu'");
    view = finder.findRequiredView(source, R.id.et_idcheck_idnum, "field 'et_idcheck_idnum'");
    target.et_idcheck_idnum = finder.castView(view, R.id.et_idcheck_idnum, "field 'et_idcheck_idnum'");
    view = finder.findRequiredView(source, R.id.et_idcheck_pwd, "field 'et_idcheck_pwd'");
    target.et_idcheck_pwd = finder.castView(view, R.id.et_idcheck_pwd, "field 'et_idcheck_pwd'");
    // The community text field is both stored and clickable; tapping it opens a chooser instead of
    // taking typed input.
    view = finder.findRequiredView(source, R.id.et_select_shequ, "field 'et_select_shequ' and method 'onClick'");
    target.et_select_shequ = finder.castView(view, R.id.et_select_shequ, "field 'et_select_shequ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_select_xiaoqu, "field 'et_select_xiaoqu' and method 'onClick'");
    target.et_select_xiaoqu = finder.castView(view, R.id.et_select_xiaoqu, "field 'et_select_xiaoqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The send button is looked up only to attach its listener. No field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_idcheck_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Sets the eight view fields back to null so the activity no longer references the views. The
   * click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.img_login_show_pwd = null;
    target.tv_common_title = null;
    target.lin_idcard_xiaoqu = null;
    target.et_idcheck_idnum = null;
    target.et_idcheck_pwd = null;
    target.et_select_shequ = null;
    target.et_select_xiaoqu = null;
  }
}
