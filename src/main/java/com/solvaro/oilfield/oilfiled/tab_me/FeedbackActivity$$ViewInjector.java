/*
 * Wires FeedbackActivity's back image, title, content and contact inputs, history list and send
 * button to views looked up in a layout source. inject finds each required view by id and casts it
 * into the matching target field. The back image and the send button also get debouncing listeners
 * that forward to the activity's onClick. reset clears all six fields but leaves the listeners
 * attached.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FeedbackActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.FeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image both fills a field and receives a click listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'et_feedback_content'");
    target.et_feedback_content = finder.castView(view, R.id.et_feedback_content, "field 'et_feedback_content'");
    view = finder.findRequiredView(source, R.id.et_feedback_tel, "field 'et_feedback_tel'");
    target.et_feedback_tel = finder.castView(view, R.id.et_feedback_tel, "field 'et_feedback_tel'");
    view = finder.findRequiredView(source, R.id.list_feedback, "field 'list_feedback'");
    target.list_feedback = finder.castView(view, R.id.list_feedback, "field 'list_feedback'");
    // Like the back image, the send button fills a field and forwards clicks to the same onClick,
    // which tells the two apart by id.
    view = finder.findRequiredView(source, R.id.btn_feedback_send, "field 'btn_feedback_send' and method 'onClick'");
    target.btn_feedback_send = finder.castView(view, R.id.btn_feedback_send, "field 'btn_feedback_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the views themselves and their listeners stay as they
   * are.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.et_feedback_content = null;
    target.et_feedback_tel = null;
    target.list_feedback = null;
    target.btn_feedback_send = null;
  }
}
