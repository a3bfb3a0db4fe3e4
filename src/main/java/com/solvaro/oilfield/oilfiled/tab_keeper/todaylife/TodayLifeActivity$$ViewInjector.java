/*
 * Binds the three header views of the life headlines screen onto the activity's fields by resource
 * id. Clicks on the back and search icons are sent to the activity's onClick, and reset clears
 * those fields again.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class TodayLifeActivity$$ViewInjector<T extends TodayLifeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain each of these three views.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // The debouncing listener ignores a second tap that lands in quick succession, then forwards
    // the tapped view to onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
    target.consult_search = finder.castView(view, R.id.consult_search, "field 'consult_search'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.consult_search = null;
    target.tv_common_title = null;
  }
}
