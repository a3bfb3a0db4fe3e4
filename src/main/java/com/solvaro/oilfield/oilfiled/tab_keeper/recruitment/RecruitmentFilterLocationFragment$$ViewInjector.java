/*
 * Connects the fragment's grid view and its two buttons to the views with matching ids in the
 * inflated layout, then routes clicks on both buttons to the fragment's one onClick, which tells
 * them apart by view id. findRequiredView fails when an id is missing and castView fails when the
 * view has another type, so the layout must contain all three views with these types. reset nulls
 * the same three fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class RecruitmentFilterLocationFragment$$ViewInjector<T extends RecruitmentFilterLocationFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_recruitment_filter_location, "field 'gridview_recruitment_filter_location'");
    target.gridview_recruitment_filter_location = (GridView) finder.castView(view, R.id.gridview_recruitment_filter_location, "field 'gridview_recruitment_filter_location'");
    view = finder.findRequiredView(source, R.id.btn_recruitment_filter_location_reset, "field 'btn_recruitment_filter_location_reset' and method 'onClick'");
    target.btn_recruitment_filter_location_reset = (Button) finder.castView(view, R.id.btn_recruitment_filter_location_reset, "field 'btn_recruitment_filter_location_reset'");
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recruitment_filter_location_send, "field 'btn_recruitment_filter_location_send' and method 'onClick'");
    target.btn_recruitment_filter_location_send = (Button) finder.castView(view, R.id.btn_recruitment_filter_location_send, "field 'btn_recruitment_filter_location_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.gridview_recruitment_filter_location = null;
    target.btn_recruitment_filter_location_reset = null;
    target.btn_recruitment_filter_location_send = null;
  }
}
