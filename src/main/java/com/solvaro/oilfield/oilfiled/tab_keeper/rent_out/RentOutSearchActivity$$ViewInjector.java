/*
 * Binds the search activity's text field, list, header layout and clear icon to views by id, and
 * sends clicks on the clear icon, the back view and the search button through debouncing listeners
 * to the activity's onClick, which switches on the view id. The back and search views are looked
 * up only to attach listeners and are not stored, so reset clears just the four fields. Every id
 * must exist with the right type, or findRequiredView or castView fails during injection.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class RentOutSearchActivity$$ViewInjector<T extends RentOutSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'");
    target.search_txt = (EditText) finder.castView(view, R.id.search_txt, "field 'search_txt'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.head_view = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'head_view'");
    view = finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = (ImageView) finder.castView(view, R.id.search_clears, "field 'search_clears'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, since there is no field for this view.
    view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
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
