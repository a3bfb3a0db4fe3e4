/*
 * Binds the comment screen's title, search icon and consult_fb view onto the activity's fields by
 * id. Clicks on the back icon go to the activity's onClick without a field being kept for that
 * icon.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class TodayLifePinLunActivity$$ViewInjector<T extends TodayLifePinLunActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails rather than returning null if the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.consult_search, "field 'consult_search'");
    target.consult_search = finder.castView(view, R.id.consult_search, "field 'consult_search'");
    view = finder.findRequiredView(source, R.id.consult_fb, "field 'consult_fb'");
    target.consult_fb = finder.castView(view, R.id.consult_fb, "field 'consult_fb'");
    // The back icon is looked up only to attach the debounced click listener, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.consult_search = null;
    target.consult_fb = null;
  }
}
