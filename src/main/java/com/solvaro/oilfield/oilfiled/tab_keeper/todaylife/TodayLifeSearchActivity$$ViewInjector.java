/*
 * Binds the search screen's views to the activity's fields and wires three clickable views to its
 * onClick handler; inject must run before the activity uses those fields, and reset clears them
 * afterwards.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class TodayLifeSearchActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.TodayLifeSearchActivity> implements ButterKnife.Injector<T> {

  /**
   * Each required lookup fails with the quoted description if the id is missing from source, so
   * the layout and the fields must stay in step; each found view is cast to its field's declared
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'");
    target.search_txt = (EditText) finder.castView(view, R.id.search_txt, "field 'search_txt'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.head_view = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'head_view'");
    // The clear icon is both a bound field and a click target, so the same view gets a field
    // assignment and a listener.
    view = finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = (ImageView) finder.castView(view, R.id.search_clears, "field 'search_clears'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back and search buttons have no fields, so only their listeners are attached.
    view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the four field references are nulled; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.search_txt = null;
    target.listview = null;
    target.head_view = null;
    target.search_clears = null;
  }
}
