/*
 * Binds the new-house list screen's views for ButterKnife. inject looks up eleven ids in source
 * and stores four of them in the activity's fields. It also attaches a debouncing listener to nine
 * of the views, and every listener forwards to the activity's single onClick, which branches on
 * the view id. reset undoes only the field part.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Generic over the activity type, so the same binder also serves subclasses of
 * NewHouseListActivity.
 */
public class NewHouseListActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseListActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when source has no view with the id, and the quoted text names what
   * needed it. So a layout that lacks any of these eleven ids fails here, before the activity uses
   * a field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = (TextView) finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.lin_fabu, "field 'lin_fabu'");
    target.lin_fabu = (LinearLayout) finder.castView(view, R.id.lin_fabu, "field 'lin_fabu'");
    // One lookup serves both the field and the click binding, which is why the description
    // mentions both.
    view = finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
    target.consult_search = (ImageView) finder.castView(view, R.id.consult_search, "field 'consult_search'");
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consult_fb, "field 'consult_fb' and method 'onClick'");
    target.consult_fb = (TextView) finder.castView(view, R.id.consult_fb, "field 'consult_fb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // The back button is bound only for clicks, so it is looked up and given its listener in one
      // expression.
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Filter-bar views are only wired to onClick and are not kept in any field of the activity.
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_price, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_hot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the four stored fields; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.lin_fabu = null;
    target.consult_search = null;
    target.consult_fb = null;
  }
}
