/*
 * Binds HouseKeepingListActivity's title and search views by ID and sends clicks on the search
 * icon, the back button and consult_fb to the activity's onClick. reset clears only the two
 * fields, and the click listeners stay attached.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HouseKeepingListActivity$$ViewInjector<T extends HouseKeepingListActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    view = (View) finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
    // The view found above is cast to ImageView, so a single lookup serves both the field and the
    // listener.
    target.consult_search = (ImageView) finder.castView(view, R.id.consult_search, "field 'consult_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // Each listener wraps target.onClick in a DebouncingOnClickListener, which drops a click that
    // follows another too closely.
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // consult_fb only gets a listener and has no field to assign or reset.
    view = (View) finder.findRequiredView(source, R.id.consult_fb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.consult_search = null;
  }
}
