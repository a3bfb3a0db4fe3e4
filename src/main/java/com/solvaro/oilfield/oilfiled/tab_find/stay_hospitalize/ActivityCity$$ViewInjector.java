/*
 * Binds ActivityCity's title, back button and city list view from the layout, wiring debounced
 * back clicks to the activity's onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityCity$$ViewInjector<T extends ActivityCity> implements ButterKnife.Injector<T> {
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
    // The list view gets no click binding here; ActivityCity sets its item listener itself in
    // initData.
    view = finder.findRequiredView(source, R.id.city_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.city_list, "field 'listView'");
  }

  /**
   * Nulls the three bound fields so the activity no longer holds its views after unbinding.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.listView = null;
  }
}
