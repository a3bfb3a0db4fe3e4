/*
 * Binds the views of SecondHousedSearchActivity into its fields and routes clicks to its onClick.
 * inject stores four views: searchBack, searchTxt, searchClears and headView. It wraps the back,
 * clear and search buttons in debouncing listeners that forward to target.onClick. reset clears
 * the four stored fields, but the click listeners stay on the views.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class SecondHousedSearchActivity$$ViewInjector<T extends SecondHousedSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // missing view is reported by field and method name.
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    // The debouncing wrapper drops a click that follows another too closely, so one tap does not
    // trigger two searches or two finishes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.searchTxt = finder.castView(finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'"), R.id.search_txt, "field 'searchTxt'");
    view = finder.findRequiredView(source, R.id.search_clears, "field 'searchClears' and method 'onClick'");
    target.searchClears = finder.castView(view, R.id.search_clears, "field 'searchClears'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.headView = finder.castView(finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
    // The search button is only wired for clicks; no field holds it.
    view = finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the fields are nulled, so the activity stops referencing its views after reset.
   */
  @Override public void reset(T target) {
    target.searchBack = null;
    target.searchTxt = null;
    target.searchClears = null;
    target.headView = null;
  }
}
