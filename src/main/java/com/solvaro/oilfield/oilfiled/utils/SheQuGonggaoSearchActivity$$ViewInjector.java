/*
 * Binds the views of SheQuGonggaoSearchActivity into its fields and routes clicks to its onClick.
 * inject stores searchTxt, searchClears and the pullable listview. It attaches debouncing
 * listeners that forward clicks on the clear, back and search views to target.onClick. The back
 * and search views get no field. reset nulls the three stored fields and leaves the listeners in
 * place.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.pullableview.PullableListView;

public class SheQuGonggaoSearchActivity$$ViewInjector<T extends SheQuGonggaoSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // the field that could not be bound.
    target.searchTxt = finder.castView(finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'"), R.id.search_txt, "field 'searchTxt'");
    view = finder.findRequiredView(source, R.id.search_clears, "field 'searchClears' and method 'onClick'");
    target.searchClears = finder.castView(view, R.id.search_clears, "field 'searchClears'");
    // The debouncing wrapper ignores a click that follows another too closely.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    // The back view is looked up only to attach the click listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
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
   * Only the fields are cleared; listeners on the views remain.
   */
  @Override public void reset(T target) {
    target.searchTxt = null;
    target.searchClears = null;
    target.listview = null;
  }
}
