/*
 * Binds the rent-out list screen's title, search icon and publish text into the target's three
 * view fields, and routes clicks from those two icons plus the back arrow and six filter-bar
 * entries to the target's single onClick(View), which tells them apart by view id.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/** Injector for com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutListActivity */
public class RentOutListActivity$$ViewInjector <T extends com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutListActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted description in its message
   * when the id is absent from source, so all nine ids must exist in the layout before inject runs
   * or injection stops at the first missing one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = (TextView) finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.consult_search, "field 'consultSearch' and method 'onClick'");
    target.consultSearch = (ImageView) finder.castView(view, R.id.consult_search, "field 'consultSearch'");
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // step has run on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.consult_fb, "field 'consultFb' and method 'onClick'");
    target.consultFb = (TextView) finder.castView(view, R.id.consult_fb, "field 'consultFb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back arrow and the six filter-bar views get click bindings only; the target has no
    // fields for them, so reset has nothing to clear for these views.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_price, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_location, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_new, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filterbar_newhouse_hot, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Clears only the three view fields assigned in inject; the click listeners stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.consultSearch = null;
    target.consultFb = null;
  }
}
