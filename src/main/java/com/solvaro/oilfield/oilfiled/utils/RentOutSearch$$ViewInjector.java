/*
 * Binds RentOutSearch's views for Butterknife. inject looks up each required view by id in source
 * and casts it into the matching target field. The back, clear and search-button views each get a
 * debouncing click listener that forwards to target.onClick, which tells them apart by view id.
 * reset nulls all six fields set by inject. For the list, the id and field names differ:
 * R.id.listview goes into listview_newhouse_list.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class RentOutSearch$$ViewInjector<T extends RentOutSearch> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.listview_newhouse_list = finder.castView(
      finder.findRequiredView(source, R.id.listview, "field 'listview_newhouse_list'"), R.id.listview, "field 'listview_newhouse_list'");
    // findRequiredView fails if the id is absent, so the layout must contain all six ids; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.searchTxt = finder.castView(
      finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'"), R.id.search_txt, "field 'searchTxt'");
    view = finder.findRequiredView(source, R.id.search_clears, "field 'searchClears' and method 'onClick'");
    target.searchClears = finder.castView(view, R.id.search_clears, "field 'searchClears'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.search_buttons, "field 'searchButtons' and method 'onClick'");
    target.searchButtons = finder.castView(view, R.id.search_buttons, "field 'searchButtons'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.headView = finder.castView(
      finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
  }

  /**
   * Nulls exactly the fields inject set; it does not remove the click listeners attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.listview_newhouse_list = null;
    target.searchBack = null;
    target.searchTxt = null;
    target.searchClears = null;
    target.searchButtons = null;
    target.headView = null;
  }
}
