/*
 * Binds FoodSearchActivity's views by resource id and sends their clicks to its onClick. inject
 * looks up each required view in the source through the finder, casts it into the matching target
 * field, and gives the back, clear and search-button views a DebouncingOnClickListener that
 * forwards to target.onClick. reset nulls the five fields that inject filled, so inject must run
 * again before those fields are used.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.pullableview.PullableListView;

public class FoodSearchActivity$$ViewInjector<T extends FoodSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView gets the description string so that a missing view fails with a message
    // naming the field, and castView gets the same string for a view of the wrong type.
    target.listview = (PullableListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
    target.searchBack = (ImageView) finder.castView(view, R.id.search_back, "field 'searchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.searchTxt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'"), R.id.search_txt, "field 'searchTxt'");
    view = (View) finder.findRequiredView(source, R.id.search_clears, "field 'searchClears' and method 'onClick'");
    target.searchClears = (ImageView) finder.castView(view, R.id.search_clears, "field 'searchClears'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.headView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
    // The search button is looked up only to attach its click listener and has no field on the
    // target.
    view = (View) finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.searchBack = null;
    target.searchTxt = null;
    target.searchClears = null;
    target.headView = null;
  }
}
