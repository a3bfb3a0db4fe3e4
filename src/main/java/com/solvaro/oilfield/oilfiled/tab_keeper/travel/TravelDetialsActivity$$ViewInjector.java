package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Binds the views and click handlers for TravelDetialsActivity by resource id; every view listed
 * here is required to exist in the layout.
 */
public class TravelDetialsActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelDetialsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is not in the inflated layout, so removing one of these
   * views from the layout breaks injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travel_num, "field 'travel_num'");
    target.travel_num = finder.castView(view, R.id.travel_num, "field 'travel_num'");
    view = finder.findRequiredView(source, R.id.travel_nums, "field 'travel_nums'");
    target.travel_nums = finder.castView(view, R.id.travel_nums, "field 'travel_nums'");
    view = finder.findRequiredView(source, R.id.rendout_details_hx, "field 'rendout_details_hx'");
    target.rendout_details_hx = finder.castView(view, R.id.rendout_details_hx, "field 'rendout_details_hx'");
    view = finder.findRequiredView(source, R.id.rendout_details_title, "field 'rendout_details_title'");
    target.rendout_details_title = finder.castView(view, R.id.rendout_details_title, "field 'rendout_details_title'");
    view = finder.findRequiredView(source, R.id.rendout_details_data, "field 'rendout_details_data'");
    target.rendout_details_data = finder.castView(view, R.id.rendout_details_data, "field 'rendout_details_data'");
    view = finder.findRequiredView(source, R.id.rendout_details_lxr, "field 'rendout_details_lxr'");
    target.rendout_details_lxr = finder.castView(view, R.id.rendout_details_lxr, "field 'rendout_details_lxr'");
    view = finder.findRequiredView(source, R.id.rendout_details_tel, "field 'rendout_details_tel'");
    target.rendout_details_tel = finder.castView(view, R.id.rendout_details_tel, "field 'rendout_details_tel'");
    view = finder.findRequiredView(source, R.id.rendout_details_zx, "field 'rendout_details_zx'");
    target.rendout_details_zx = finder.castView(view, R.id.rendout_details_zx, "field 'rendout_details_zx'");
    view = finder.findRequiredView(source, R.id.travel_prices, "field 'travel_prices'");
    target.travel_prices = finder.castView(view, R.id.travel_prices, "field 'travel_prices'");
    view = finder.findRequiredView(source, R.id.travel_numd, "field 'travel_numd'");
    target.travel_numd = finder.castView(view, R.id.travel_numd, "field 'travel_numd'");
    view = finder.findRequiredView(source, R.id.roomRatingBarSmall, "field 'roomRatingBarSmall'");
    target.roomRatingBarSmall = finder.castView(view, R.id.roomRatingBarSmall, "field 'roomRatingBarSmall'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.listview_house_keeping_details_list, "field 'listviewHouseKeepingDetailsList'");
    target.listviewHouseKeepingDetailsList = finder.castView(view, R.id.listview_house_keeping_details_list, "field 'listviewHouseKeepingDetailsList'");
    // This view is both stored in a field and wired to onClick, which is why the message names
    // both of them.
    view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect' and method 'onClick'");
    target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap cannot send two collect requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
      // The remaining ids are wired only to onClick and are not kept in fields, so reset has
      // nothing to clear for them.
      view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clicked
          ) {
            target.onClick(clicked);
          }
      });
      view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clicked
          ) {
            target.onClick(clicked);
          }
      });
      view = finder.findRequiredView(source, R.id.tv_travel_details_wirte_comment, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clicked
          ) {
            target.onClick(clicked);
          }
      });
      view = finder.findRequiredView(source, R.id.test, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clicked
          ) {
            target.onClick(clicked);
          }
      });
      view = finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clicked
          ) {
            target.onClick(clicked);
          }
      });
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.travel_num = null;
    target.travel_nums = null;
    target.rendout_details_hx = null;
    target.rendout_details_title = null;
    target.rendout_details_data = null;
    target.rendout_details_lxr = null;
    target.rendout_details_tel = null;
    target.rendout_details_zx = null;
    target.travel_prices = null;
    target.travel_numd = null;
    target.roomRatingBarSmall = null;
    target.adView = null;
    target.listviewHouseKeepingDetailsList = null;
    target.rentout_details_collect = null;
  }
}
