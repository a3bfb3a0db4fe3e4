/*
 * Binds eight view fields of the activity by resource id and gives five views a debouncing click
 * listener that forwards to the activity's onClick: show_more, the back image, the write-comment
 * text, tz and the share image. Those five are looked up only for their listeners and are never
 * stored, so reset clears just the eight bound fields. Every lookup is required, so the layout
 * must supply all thirteen ids.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class MedicalDoctorDeatilsActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.health.MedicalDoctorDeatilsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.ys_num, "field 'ys_num'");
    target.ys_num = finder.castView(view, R.id.ys_num, "field 'ys_num'");
    view = finder.findRequiredView(source, R.id.media_actionslv, "field 'media_actionslv'");
    target.media_actionslv = finder.castView(view, R.id.media_actionslv, "field 'media_actionslv'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.ad_view, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.doctor_lv, "field 'doctor_lv'");
    target.doctor_lv = finder.castView(view, R.id.doctor_lv, "field 'doctor_lv'");
    view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    // The id has an sd suffix that the field name lacks; the description names the field.
    view = finder.findRequiredView(source, R.id.roomRatingBarSmallsd, "field 'roomRatingBarSmall'");
    target.roomRatingBarSmall = finder.castView(view, R.id.roomRatingBarSmallsd, "field 'roomRatingBarSmall'");
    view = finder.findRequiredView(source, R.id.pf, "field 'pf'");
    target.pf = finder.castView(view, R.id.pf, "field 'pf'");
    // The activity's initConmont also sets a click listener on this view; a view keeps a single
    // click listener, so whichever is set last is the one that fires.
    view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread post, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_details_wirte_commentDP, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tz, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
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
   * The five listener-only views have no fields, so nothing here detaches their listeners.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.ys_num = null;
    target.media_actionslv = null;
    target.mAdView = null;
    target.doctor_lv = null;
    target.rentout_details_collect = null;
    target.roomRatingBarSmall = null;
    target.pf = null;
  }
}
