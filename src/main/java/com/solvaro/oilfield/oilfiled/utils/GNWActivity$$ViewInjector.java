/*
 * Binds GNWActivity's grid and title views into its fields and forwards debounced clicks on the
 * back image to target.onClick. The back image is looked up only to attach that listener and gets
 * no field. reset clears the two fields that inject set and leaves the listener in place.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class GNWActivity$$ViewInjector<T extends GNWActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.supper_grid = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.supper_grid, "field 'supper_grid'"), R.id.supper_grid, "field 'supper_grid'");
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.supper_grid = null;
    target.tv_common_title = null;
  }
}
