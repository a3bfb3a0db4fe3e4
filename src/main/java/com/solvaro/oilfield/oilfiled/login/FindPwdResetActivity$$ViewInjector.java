/*
 * Binds the views of the password-reset screen into fields of the target activity and sends clicks
 * on four of them to its single onClick, then clears those fields again in reset. inject finds
 * each view by id through the Finder, casts it to the field's type and, where a click is bound,
 * attaches a DebouncingOnClickListener.
 */
package com.solvaro.oilfield.oilfiled.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FindPwdResetActivity$$ViewInjector<T extends FindPwdResetActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the Finder reports if the id is absent from the source; the
    // same View object is kept in view so the listener goes on exactly the view stored in the
    // field.
    view = (View) finder.findRequiredView(source, R.id.tv_find_pwd_reset_cancel, "field 'tv_find_pwd_reset_cancel' and method 'onClick'");
    target.tv_find_pwd_reset_cancel = finder.<ImageView>castView(view, R.id.tv_find_pwd_reset_cancel, "field 'tv_find_pwd_reset_cancel'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_find_pwd_reset_names = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_find_pwd_reset_names, "field 'et_find_pwd_reset_names'"), R.id.et_find_pwd_reset_names, "field 'et_find_pwd_reset_names'");
    target.et_find_pwd_reset_pwd = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_find_pwd_reset_pwd, "field 'et_find_pwd_reset_pwd'"), R.id.et_find_pwd_reset_pwd, "field 'et_find_pwd_reset_pwd'");
    target.et_find_pwd_reset_pwd1 = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_find_pwd_reset_pwd1, "field 'et_find_pwd_reset_pwd1'"), R.id.et_find_pwd_reset_pwd1, "field 'et_find_pwd_reset_pwd1'");
    view = (View) finder.findRequiredView(source, R.id.btn_find_pwd_send, "field 'btn_find_pwd_send' and method 'onClick'");
    target.btn_find_pwd_send = finder.<Button>castView(view, R.id.btn_find_pwd_send, "field 'btn_find_pwd_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // yjs_xin1 and yjs_xin2 have no matching field on the activity; only their clicks are wired,
    // and onClick tells all four views apart by id.
    view = (View) finder.findRequiredView(source, R.id.yjs_xin1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yjs_xin2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void reset(T target) {
    // reset clears only the five fields set in inject; the click listeners remain attached to the
    // views themselves.
    target.tv_find_pwd_reset_cancel = null;
    target.et_find_pwd_reset_names = null;
    target.et_find_pwd_reset_pwd = null;
    target.et_find_pwd_reset_pwd1 = null;
    target.btn_find_pwd_send = null;
  }
}
