/*
 * Attaches the views of MoveInfoSearchActivity's layout to the activity and routes three buttons
 * to its onClick. inject looks up each required view by id through the Finder, casts it and stores
 * it in the target's field. It then puts a DebouncingOnClickListener on the clear, back and search
 * buttons, and each listener forwards the tapped view to target.onClick. inject must run before
 * the activity reads these fields, and reset clears them afterwards.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class MoveInfoSearchActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.utils.MoveInfoSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.search_txt = finder.castView((View) finder.findRequiredView(
        source, R.id.search_txt, "field 'search_txt'"), R.id.search_txt, "field 'search_txt'");
    target.listview = finder.castView((View) finder.findRequiredView(
        source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.head_view = finder.castView((View) finder.findRequiredView(
        source, R.id.head_view, "field 'head_view'"), R.id.head_view, "field 'head_view'");
    // The clear button is both stored in a field and made clickable, so it is looked up once and
    // the same view is reused for both steps.
    view = finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = finder.castView(view, R.id.search_clears, "field 'search_clears'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back and search buttons only get click listeners and have no field on the activity.
    view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four fields set in inject are nulled here; the click listeners stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.search_txt = null;
    target.listview = null;
    target.head_view = null;
    target.search_clears = null;
  }
}
