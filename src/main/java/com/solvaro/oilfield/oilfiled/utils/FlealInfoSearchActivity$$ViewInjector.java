/*
 * Binds the search activity's views by resource ID and wires their click handlers as a ButterKnife
 * injector. inject looks up each view in source and casts four of them into the target's fields.
 * It attaches debouncing listeners to three views, and each listener forwards to target.onClick.
 * reset nulls the same four fields again.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FlealInfoSearchActivity$$ViewInjector<T extends FlealInfoSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from source; the text argument only names the
    // binding in that error message.
    view = finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'");
    target.search_txt = finder.castView(view, R.id.search_txt, "field 'search_txt'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.head_view = finder.castView(view, R.id.head_view, "field 'head_view'");
    // search_clears is both stored and clickable, so one lookup serves the field and the listener.
    view = finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = finder.castView(view, R.id.search_clears, "field 'search_clears'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // search_back and search_buttons are looked up only for their click listeners and get no
    // field.
    view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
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
   * Only the four stored fields are cleared; reset leaves the click listeners on the views.
   */
  @Override public void reset(T target) {
    target.search_txt = null;
    target.listview = null;
    target.head_view = null;
    target.search_clears = null;
  }
}
