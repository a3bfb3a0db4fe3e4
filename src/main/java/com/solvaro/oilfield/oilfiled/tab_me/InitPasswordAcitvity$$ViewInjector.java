/*
 * Binds the initial-password screen's four fields to InitPasswordAcitvity by view id and routes
 * clicks on the back icon, the commit button and the show-password icon to its onClick.
 * findRequiredView throws when an id is missing from the layout. The debouncing listener drops a
 * repeat click that arrives before the previous one is handled.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

// Generated code from Butter Knife. Do not modify!
public class InitPasswordAcitvity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.InitPasswordAcitvity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newpass, "field 'newpass'");
    target.newpass = finder.castView(view, R.id.newpass, "field 'newpass'");
    view = finder.findRequiredView(source, R.id.newphone, "field 'newphone'");
    target.newphone = finder.castView(view, R.id.newphone, "field 'newphone'");
    view = finder.findRequiredView(source, R.id.sfzh, "field 'sfzh'");
    target.sfzh = finder.castView(view, R.id.sfzh, "field 'sfzh'");
    // The title view with id tv_common_title is stored in the field tvCommonTitle, and the
    // description text uses that field name.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = finder.castView(view, R.id.tv_common_title, "field 'tvCommonTitle'");
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.init_pass_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The show-password icon gets only a listener, because the activity has no field for it.
    view = finder.findRequiredView(source, R.id.img_login_show_pwd, "method 'onClick'");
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
   * Clears the four fields; the three click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.newpass = null;
    target.newphone = null;
    target.sfzh = null;
    target.tvCommonTitle = null;
  }
}
