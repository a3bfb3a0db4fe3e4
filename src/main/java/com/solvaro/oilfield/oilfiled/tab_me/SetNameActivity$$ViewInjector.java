/*
 * Binds a SetNameActivity's views: inject stores the title, the nickname input and the submit
 * button into fields, and sends clicks on the submit button and the back image to the activity's
 * onClick; reset nulls the three stored fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class SetNameActivity$$ViewInjector<T extends SetNameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_common_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    target.nick_name = (EditText) finder.castView(finder.findRequiredView(source, R.id.nick_name, "field 'nick_name'"), R.id.nick_name, "field 'nick_name'");
    // The field is btn_idcheck_send while the layout id is name_idcheck_send; the local view is
    // reused for both the cast and the listener.
    view = finder.findRequiredView(source, R.id.name_idcheck_send, "field 'btn_idcheck_send' and method 'onClick'");
    target.btn_idcheck_send = (Button) finder.castView(view, R.id.name_idcheck_send, "field 'btn_idcheck_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back image only gets a listener and is not stored, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.nick_name = null;
    target.btn_idcheck_send = null;
  }
}
