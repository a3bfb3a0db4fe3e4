/*
 * Binds four views from the layout to the activity's fields by view id and wires clicks on three
 * of them to the activity's single onClick through ButterKnife's debouncing listener. inject has
 * to run once the layout views exist in source, because each lookup is by id. reset nulls the same
 * four fields, so the activity stops holding the views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HouseKeepingListActivityPH$$ViewInjector<T extends HouseKeepingListActivityPH> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its cast, so
    // it lands on the view just bound.
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title view is bound with no click listener, unlike the other three.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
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
    view = finder.findRequiredView(source, R.id.consult_fb, "field 'consult_fb' and method 'onClick'");
    target.consult_fb = finder.castView(view, R.id.consult_fb, "field 'consult_fb'");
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
   * Clears every field that inject set.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.consult_search = null;
    target.consult_fb = null;
  }
}
