/*
 * Binds views from FoodDetailsActivity's layout into the activity's fields and sends their clicks
 * to its onClick. inject looks up each id in source through the finder, casts the view to the
 * field's declared type and stores it. Six ids also get a listener that forwards to
 * target.onClick; four of them (show_more, back, write comment and zhu_layout) are only listened
 * to, never stored. reset nulls the twelve stored fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FoodDetailsActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted description is used
   * only in that error text, so every id here must exist in activity_food_details.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_community_view, "field 'adCommunityView'");
    // castView checks the view against the field's declared type (ImageCycleView here), so a
    // layout element of another type fails during injection rather than at first use.
    target.adCommunityView = finder.castView(view, R.id.ad_community_view, "field 'adCommunityView'");
    view = finder.findRequiredView(source, R.id.tv_house_keeping_details_address, "field 'tvHouseKeepingDetailsAddress'");
    target.tvHouseKeepingDetailsAddress = finder.castView(view, R.id.tv_house_keeping_details_address, "field 'tvHouseKeepingDetailsAddress'");
    view = finder.findRequiredView(source, R.id.tv_house_keeping_details_tel, "field 'tvHouseKeepingDetailsTel'");
    target.tvHouseKeepingDetailsTel = finder.castView(view, R.id.tv_house_keeping_details_tel, "field 'tvHouseKeepingDetailsTel'");
    view = finder.findRequiredView(source, R.id.tv_house_keeping_details_commentNum, "field 'tvHouseKeepingDetailsCommentNum'");
    target.tvHouseKeepingDetailsCommentNum = finder.castView(view, R.id.tv_house_keeping_details_commentNum, "field 'tvHouseKeepingDetailsCommentNum'");
    view = finder.findRequiredView(source, R.id.rb_food_details, "field 'rbFoodDetails'");
    target.rbFoodDetails = finder.castView(view, R.id.rb_food_details, "field 'rbFoodDetails'");
    view = finder.findRequiredView(source, R.id.tv_food_details_score, "field 'tvFoodDetailsScore'");
    target.tvFoodDetailsScore = finder.castView(view, R.id.tv_food_details_score, "field 'tvFoodDetailsScore'");
    view = finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouseListPl'");
    target.newhouseListPl = finder.castView(view, R.id.newhouse_listPl, "field 'newhouseListPl'");
    view = finder.findRequiredView(source, R.id.tv_house_keeping_details_name, "field 'tvHouseKeepingDetailsName'");
    target.tvHouseKeepingDetailsName = finder.castView(view, R.id.tv_house_keeping_details_name, "field 'tvHouseKeepingDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_house_keeping_details_type, "field 'tvHouseKeepingDetailsType'");
    target.tvHouseKeepingDetailsType = finder.castView(view, R.id.tv_house_keeping_details_type, "field 'tvHouseKeepingDetailsType'");
    view = finder.findRequiredView(source, R.id.tv_house_keeping_details_price, "field 'tvHouseKeepingDetailsPrice'");
    target.tvHouseKeepingDetailsPrice = finder.castView(view, R.id.tv_house_keeping_details_price, "field 'tvHouseKeepingDetailsPrice'");
    // This id is bound twice, as the field and as a click source, which its description text
    // records.
    view = finder.findRequiredView(source, R.id.tv_community_like, "field 'tvCommunityLike' and method 'onClick'");
    target.tvCommunityLike = finder.castView(view, R.id.tv_community_like, "field 'tvCommunityLike'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled; doClick passes the clicked view on, so onClick can tell the sources apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_community_share, "field 'imgCommunityShare' and method 'onClick'");
    target.imgCommunityShare = finder.castView(view, R.id.img_community_share, "field 'imgCommunityShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Only a listener is attached here; the activity has no injected field for show_more.
    view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_food_details_wirte_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the stored fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.adCommunityView = null;
    target.tvHouseKeepingDetailsAddress = null;
    target.tvHouseKeepingDetailsTel = null;
    target.tvHouseKeepingDetailsCommentNum = null;
    target.rbFoodDetails = null;
    target.tvFoodDetailsScore = null;
    target.newhouseListPl = null;
    target.tvHouseKeepingDetailsName = null;
    target.tvHouseKeepingDetailsType = null;
    target.tvHouseKeepingDetailsPrice = null;
    target.tvCommunityLike = null;
    target.imgCommunityShare = null;
  }
}
