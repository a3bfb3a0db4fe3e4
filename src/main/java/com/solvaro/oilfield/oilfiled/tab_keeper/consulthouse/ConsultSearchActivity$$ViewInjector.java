/*
 * Binds the search screen's views to fields of a ConsultSearchActivity and routes three clicks to
 * its onClick method. inject looks up each required view by id in the source, casts it to the
 * field's type and assigns it; findRequiredView fails with the given description when a view is
 * missing. The clear, back and search views get debounced listeners that forward the clicked view
 * to target.onClick, which then switches on its id. reset nulls the four view fields but leaves
 * the listeners on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ConsultSearchActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.search_txt = (EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'"), R.id.search_txt, "field 'search_txt'");
    target.listview = (ListView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.head_view = (RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.head_view, "field 'head_view'"), R.id.head_view, "field 'head_view'");
    View view;
    // The clear view is both a field and a click target, so it is looked up once and the same
    // reference is cast, stored and given a listener.
    view = (View) finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
    target.search_clears = (ImageView) finder.castView(view, R.id.search_clears, "field 'search_clears'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Back and search are only click targets, so no field is assigned for them and reset has
    // nothing to clear for them.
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
