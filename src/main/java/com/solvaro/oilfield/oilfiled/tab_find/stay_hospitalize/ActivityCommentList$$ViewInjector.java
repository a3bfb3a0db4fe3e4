/*
 * Binds ActivityCommentList's title, back button and comment list view from the layout, sending
 * debounced back clicks to the activity's onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityCommentList$$ViewInjector<T extends ActivityCommentList> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_common_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back_jt, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only a field binding; the comment list has no click handler here.
    view = finder.findRequiredView(source, R.id.comment_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.comment_list, "field 'listView'");
  }

  /**
   * Nulls the three bound fields so the activity releases its views once unbound.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.listView = null;
  }
}
