/*
 * Binds OldeNewActivity's grid and title views and sends clicks on the back image to that
 * activity's onClick. reset nulls the two bound fields. Each lookup is required, so a layout
 * missing one of these ids fails during inject.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class OldeNewActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.utils.OldeNewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.info_gv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.fleamaert_gvx, "field 'info_gv'"), R.id.fleamaert_gvx, "field 'info_gv'");
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    View view;
    // The back image is only wired for clicks; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.info_gv = null;
    target.tv_common_title = null;
  }
}
