/*
 * Binds the three views used by ConsultHouseActivity to its fields by ID, and sends clicks on the
 * back and search images to its onClick through debouncing listeners. reset clears the fields
 * again.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ConsultHouseActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the ID is not in the inflated layout,
    // so every one of these IDs must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
    target.consult_search = finder.castView(view, R.id.consult_search, "field 'consult_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
   * Only the fields are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.consult_search = null;
    target.tv_common_title = null;
  }
}
