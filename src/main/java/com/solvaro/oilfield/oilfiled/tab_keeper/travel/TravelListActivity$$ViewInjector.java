/*
 * Binds TravelListActivity's views and clicks. inject looks up each view in source through the
 * finder and stores three of them in the target's fields. It then attaches a debouncing listener
 * to six views, all forwarding to target.onClick, which tells them apart by view id. reset clears
 * the three fields but leaves the listeners attached.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class TravelListActivity$$ViewInjector<T extends TravelListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // bound layout, so every view listed here must exist there.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
    target.consult_search = finder.castView(view, R.id.consult_search, "field 'consult_search'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap opens a screen or toggles a filter panel only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.consult_fb, "field 'consult_fb' and method 'onClick'");
    target.consult_fb = finder.castView(view, R.id.consult_fb, "field 'consult_fb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The back icon and the three filter-bar labels get only a click listener; the target has no
    // field for them.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_travel_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_travel_days, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_travel_price, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }
  /**
   * Only the fields are nulled, so the target must not touch them after reset.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.consult_search = null;
    target.consult_fb = null;
  }
}
