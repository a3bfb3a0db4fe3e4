/*
 * Binds six views of the activity by resource id into its fields and sends clicks on the back
 * image to the activity's onClick through a debouncing listener. inject has to run after the
 * layout exists and before any field is read, and reset clears the same six fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class MedicalDeatilsKSActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDeatilsKSActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every id looked up here must be present.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'");
    target.rentout_details_share = finder.castView(view, R.id.rentout_details_share, "field 'rentout_details_share'");
    view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    // The back image is stored in a field and also given a click listener, so the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list id ends in ks while the field name does not, so the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.media_actionslvks, "field 'media_actionslv'");
    target.media_actionslv = finder.castView(view, R.id.media_actionslvks, "field 'media_actionslv'");
    view = finder.findRequiredView(source, R.id.mtks, "field 'mts'");
    target.mts = finder.castView(view, R.id.mtks, "field 'mts'");
  }

  /**
   * Only the fields are nulled; the listener set on the back image stays attached to that view.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.rentout_details_share = null;
    target.rentout_details_collect = null;
    target.img_common_back = null;
    target.media_actionslv = null;
    target.mts = null;
  }
}
