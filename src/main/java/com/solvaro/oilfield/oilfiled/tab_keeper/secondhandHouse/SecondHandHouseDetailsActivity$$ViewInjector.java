/*
 * Connects the detail screen's layout views to the activity's fields and sends their taps to the
 * activity's single onClick method. inject looks up each required view by resource id in source,
 * casts it to the field's declared type and stores it on target. For the phone, favourite, share,
 * map, back, write-comment and zhu_layout views, inject also attaches a listener that passes the
 * tapped view to target.onClick, which then switches on the view's id. reset sets back to null
 * every field that inject assigned, so the fields can be read only between those two calls.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Typing target as T lets the same binder serve the activity or any subclass, because every
 * assignment goes through target rather than a fixed class.
 */
public class SecondHandHouseDetailsActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * The lookups run in sequence and do not depend on each other. If one required id is missing,
   * findRequiredView throws at that point, leaving the earlier fields set and the later ones null.
   * The quoted text only labels the error with the field or method that needed the view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's declared type, here ImageCycleView. The
    // repeated id and label only identify the view in the error raised when its class does not
    // match.
    target.adCommunityView = finder.castView((View) finder.findRequiredView(source, R.id.ad_community_view, "field 'adCommunityView'"), R.id.ad_community_view, "field 'adCommunityView'");
    target.tvSecondHandHouseDetailsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_title, "field 'tvSecondHandHouseDetailsTitle'"), R.id.tv_second_hand_house_details_title, "field 'tvSecondHandHouseDetailsTitle'");
    target.tvSecondHandHouseDetailsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_price, "field 'tvSecondHandHouseDetailsPrice'"), R.id.tv_second_hand_house_details_price, "field 'tvSecondHandHouseDetailsPrice'");
    target.tvSecondHandHouseDetailsDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_date, "field 'tvSecondHandHouseDetailsDate'"), R.id.tv_second_hand_house_details_date, "field 'tvSecondHandHouseDetailsDate'");
    target.tvSecondHandHouseDetailsPeopleNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_peopleNum, "field 'tvSecondHandHouseDetailsPeopleNum'"), R.id.tv_second_hand_house_details_peopleNum, "field 'tvSecondHandHouseDetailsPeopleNum'");
    // view is reused for each id that needs both a field and a click listener, so a single lookup
    // serves both the cast and setOnClickListener.
    View view;
    // The description names both the field and onClick because a missing view would break both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.tv_second_hand_house_details_tel, "field 'tvSecondHandHouseDetailsTel' and method 'onClick'");
    target.tvSecondHandHouseDetailsTel = finder.castView(view, R.id.tv_second_hand_house_details_tel, "field 'tvSecondHandHouseDetailsTel'");
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches onClick
    // only once. doClick forwards the tapped view unchanged, and the activity's switch on
    // v.getId() picks the action.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.tvSecondHandHouseDetailsHousetype = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_housetype, "field 'tvSecondHandHouseDetailsHousetype'"), R.id.tv_second_hand_house_details_housetype, "field 'tvSecondHandHouseDetailsHousetype'");
    target.tvSecondHandHouseDetailsArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_area, "field 'tvSecondHandHouseDetailsArea'"), R.id.tv_second_hand_house_details_area, "field 'tvSecondHandHouseDetailsArea'");
    target.tvSecondHandHouseDetailsDirection = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_direction, "field 'tvSecondHandHouseDetailsDirection'"), R.id.tv_second_hand_house_details_direction, "field 'tvSecondHandHouseDetailsDirection'");
    target.tvSecondHandHouseDetailsFloor = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_floor, "field 'tvSecondHandHouseDetailsFloor'"), R.id.tv_second_hand_house_details_floor, "field 'tvSecondHandHouseDetailsFloor'");
    target.tvSecondHandHouseDetailsVillage = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_village, "field 'tvSecondHandHouseDetailsVillage'"), R.id.tv_second_hand_house_details_village, "field 'tvSecondHandHouseDetailsVillage'");
    target.tvSecondHandHouseDetailsDistrict = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_district, "field 'tvSecondHandHouseDetailsDistrict'"), R.id.tv_second_hand_house_details_district, "field 'tvSecondHandHouseDetailsDistrict'");
    target.tvSecondHandHouseDetailsAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_address, "field 'tvSecondHandHouseDetailsAddress'"), R.id.tv_second_hand_house_details_address, "field 'tvSecondHandHouseDetailsAddress'");
    target.tvSecondHandHouseDetailsRim = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_rim, "field 'tvSecondHandHouseDetailsRim'"), R.id.tv_second_hand_house_details_rim, "field 'tvSecondHandHouseDetailsRim'");
    target.linearCommunityDetailsPinglun = finder.castView((View) finder.findRequiredView(source, R.id.linear_community_details_pinglun, "field 'linearCommunityDetailsPinglun'"), R.id.linear_community_details_pinglun, "field 'linearCommunityDetailsPinglun'");
    target.tvSecondHandHouseDetailsTelPerson = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_tel_person, "field 'tvSecondHandHouseDetailsTelPerson'"), R.id.tv_second_hand_house_details_tel_person, "field 'tvSecondHandHouseDetailsTelPerson'");
    target.tvSecondHandHouseDetailsDianpingScroe = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_dianping_scroe, "field 'tvSecondHandHouseDetailsDianpingScroe'"), R.id.tv_second_hand_house_details_dianping_scroe, "field 'tvSecondHandHouseDetailsDianpingScroe'");
    target.tvSecondHandHouseDetailsDianpingNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_hand_house_details_dianping_num, "field 'tvSecondHandHouseDetailsDianpingNum'"), R.id.tv_second_hand_house_details_dianping_num, "field 'tvSecondHandHouseDetailsDianpingNum'");
    target.rbSecondHandHouseDetailsDianpingScroe = finder.castView((View) finder.findRequiredView(source, R.id.rb_second_hand_house_details_dianping_scroe, "field 'rbSecondHandHouseDetailsDianpingScroe'"), R.id.rb_second_hand_house_details_dianping_scroe, "field 'rbSecondHandHouseDetailsDianpingScroe'");
    target.newhouseListPl = finder.castView((View) finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouseListPl'"), R.id.newhouse_listPl, "field 'newhouseListPl'");
    target.tvCommunityTitleDetails = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_title_details, "field 'tvCommunityTitleDetails'"), R.id.tv_community_title_details, "field 'tvCommunityTitleDetails'");
    // The favourite icon is bound the same way as the phone number. Its field is needed because
    // the activity swaps its image when favourite replies arrive.
    view = finder.findRequiredView(source, R.id.tv_community_like, "field 'tvCommunityLike' and method 'onClick'");
    target.tvCommunityLike = finder.castView(view, R.id.tv_community_like, "field 'tvCommunityLike'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The share icon is stored and listened to even though initView hides it. Making it visible
    // again is all that is needed to re-enable sharing.
    view = finder.findRequiredView(source, R.id.img_community_share, "field 'imgCommunityShare' and method 'onClick'");
    target.imgCommunityShare = finder.castView(view, R.id.img_community_share, "field 'imgCommunityShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The MapView gets both a field and this click listener. Separately, initView registers a
    // map-click listener on the BaiduMap obtained from this same field.
    view = finder.findRequiredView(source, R.id.tv_second_hand_house_details_map, "field 'tv_second_hand_house_details_map' and method 'onClick'");
    target.tv_second_hand_house_details_map = finder.castView(view, R.id.tv_second_hand_house_details_map, "field 'tv_second_hand_house_details_map'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // Back, write-comment and zhu_layout are only click targets. No field is stored for them, so
    // reset has nothing to clear.
    view = finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second_hand_house_details_wirte_comment, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * reset clears the 24 fields assigned by inject and nothing else. It does not remove the click
   * listeners, so the views keep pointing at target through the anonymous listener classes.
   */
  @Override public void reset(T target) {
    target.adCommunityView = null;
    target.tvSecondHandHouseDetailsTitle = null;
    target.tvSecondHandHouseDetailsPrice = null;
    target.tvSecondHandHouseDetailsDate = null;
    target.tvSecondHandHouseDetailsPeopleNum = null;
    target.tvSecondHandHouseDetailsTel = null;
    target.tvSecondHandHouseDetailsHousetype = null;
    target.tvSecondHandHouseDetailsArea = null;
    target.tvSecondHandHouseDetailsDirection = null;
    target.tvSecondHandHouseDetailsFloor = null;
    target.tvSecondHandHouseDetailsVillage = null;
    target.tvSecondHandHouseDetailsDistrict = null;
    target.tvSecondHandHouseDetailsAddress = null;
    target.tvSecondHandHouseDetailsRim = null;
    target.linearCommunityDetailsPinglun = null;
    target.tvSecondHandHouseDetailsTelPerson = null;
    target.tvSecondHandHouseDetailsDianpingScroe = null;
    target.tvSecondHandHouseDetailsDianpingNum = null;
    target.rbSecondHandHouseDetailsDianpingScroe = null;
    target.newhouseListPl = null;
    target.tvCommunityTitleDetails = null;
    target.tvCommunityLike = null;
    target.imgCommunityShare = null;
    target.tv_second_hand_house_details_map = null;
  }
}
