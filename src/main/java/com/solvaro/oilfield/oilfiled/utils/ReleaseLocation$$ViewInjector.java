/*
 * Binds ReleaseLocation's views for Butterknife. inject looks up each required view by id in
 * source, casts it to the target field's type and stores it. The back image also gets a click
 * listener that calls target.onClick. reset nulls the same four fields, so it belongs after
 * inject, once the views are no longer used.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.solvaro.oilfield.oilfiled.R;

public class ReleaseLocation$$ViewInjector<T extends ReleaseLocation> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.img_food_back, "field 'imgFoodBack' and method 'onClick'");
    target.imgFoodBack = finder.castView(view, R.id.img_food_back, "field 'imgFoodBack'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // then forwards to the activity's onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tvFindTitle = finder.castView(
      finder.findRequiredView(source, R.id.tv_find_title, "field 'tvFindTitle'"), R.id.tv_find_title, "field 'tvFindTitle'");
    target.locationMapView = finder.castView(
      finder.findRequiredView(source, R.id.location_mapView, "field 'locationMapView'"), R.id.location_mapView, "field 'locationMapView'");
    target.locationEditText = finder.castView(
      finder.findRequiredView(source, R.id.location_editText, "field 'locationEditText'"), R.id.location_editText, "field 'locationEditText'");
  }

  @Override public void reset(T target) {
    target.imgFoodBack = null;
    target.tvFindTitle = null;
    target.locationMapView = null;
    target.locationEditText = null;
  }
}
