/*
 * Binds ActivityAppraiseSub's title, back, star, content and submit fields to views found in
 * source, and routes clicks on back and submit to the activity's onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityAppraiseSub$$ViewInjector<T extends ActivityAppraiseSub> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source; castView
    // then assigns the view to the typed target field.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_common_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back_jt, "field 'back'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appraise_rb_star, "field 'star'");
    target.star = finder.castView(view, R.id.appraise_rb_star, "field 'star'");
    view = finder.findRequiredView(source, R.id.appraise_et_content, "field 'content'");
    target.content = finder.castView(view, R.id.appraise_et_content, "field 'content'");
    // Submit shares the same onClick as back; the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.appraise_tv_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.appraise_tv_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every bound field so the activity stops referencing its views once unbound.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.star = null;
    target.content = null;
    target.btnSubmit = null;
  }
}
