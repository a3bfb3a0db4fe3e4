/*
 * Wires HealthInfoSearchActivity's views for the search screen and sends clicks from three views
 * to its single onClick. inject looks each view up by id in source, casts it to the field's type
 * and assigns it. reset nulls only the four view fields and leaves the click listeners in place.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HealthInfoSearchActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.utils.HealthInfoSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout; castView converts the View to the field's declared type.
    target.search_txt = finder.castView((View) finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'"), R.id.search_txt, "field 'search_txt'");
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.head_view = finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'head_view'"), R.id.head_view, "field 'head_view'");
    view = (View) finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = finder.castView(view, R.id.search_clears, "field 'search_clears'");
    // DebouncingOnClickListener drops rapid repeat clicks; onClick then switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // search_back and search_buttons have no field, so the view found here only gets a listener.
    view = (View) finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.search_txt = null;
    target.listview = null;
    target.head_view = null;
    target.search_clears = null;
  }
}
