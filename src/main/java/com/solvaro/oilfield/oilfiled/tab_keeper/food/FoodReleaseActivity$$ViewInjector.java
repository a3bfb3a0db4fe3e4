/*
 * Attaches the views of a FoodReleaseActivity to its fields, and sends clicks on the release icon
 * and the back button to target.onClick. reset clears the four fields it set.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FoodReleaseActivity$$ViewInjector<T extends FoodReleaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast, with the quoted description, if the id is missing from the
    // layout. castView converts to the field's declared type.
    view = finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'");
    target.rentout_details_share = finder.castView(view, R.id.rentout_details_share, "field 'rentout_details_share'");
    view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.release_icon, "field 'release_icon' and method 'onClick'");
    // release_icon is declared as a plain View, so it is stored without a cast and also gets a
    // click listener.
    target.release_icon = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The back button is only looked up to attach a listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.rentout_details_share = null;
    target.rentout_details_collect = null;
    target.tv_common_title = null;
    target.release_icon = null;
  }
}
