/*
 * Binds the search screen's text field, clear icon and header view to the activity's fields.
 * Clicks on the clear, back and search buttons all go to the activity's single onClick, which
 * tells them apart by view id. reset drops the three field references.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class CommunityActivitySearchActivity$$ViewInjector<T extends CommunityActivitySearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'");
    target.searchTxt = (EditText) finder.castView(view, R.id.search_txt, "field 'searchTxt'");
    view = finder.findRequiredView(source, R.id.search_clears, "field 'searchClears' and method 'onClick'");
    target.searchClears = (ImageView) finder.castView(view, R.id.search_clears, "field 'searchClears'");
    // The debouncing wrapper drops further taps that arrive before the current click has been
    // handled, so onClick is not run twice for one quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'headView'");
    // The back button only gets a click listener and no field, which is why reset leaves it alone.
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

  @Override public void reset(T target) {
    target.searchTxt = null;
    target.searchClears = null;
    target.headView = null;
  }
}
