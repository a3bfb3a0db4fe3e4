/*
 * Binds the search screen's views into a NewHousedSearchActivity and routes clicks on three of
 * them to that activity's onClick, which tells them apart by view id. inject must run before the
 * activity touches any of these fields, and reset nulls them again. Each lookup is required, so a
 * layout missing one of these ids fails during inject with the quoted field or method description.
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

public class NewHousedSearchActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.utils.NewHousedSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.search_txt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'"), R.id.search_txt, "field 'search_txt'");
    target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.head_view = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'head_view'"), R.id.head_view, "field 'head_view'");
    View view;
    // search_clears is both stored in a field and given a click listener, so the one looked-up
    // view serves both purposes.
    view = (View) finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = (ImageView) finder.castView(view, R.id.search_clears, "field 'search_clears'");
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // search_back and search_buttons only get click listeners; no field holds them, so reset has
    // nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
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
   * Only the four bound fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.search_txt = null;
    target.listview = null;
    target.head_view = null;
    target.search_clears = null;
  }
}
