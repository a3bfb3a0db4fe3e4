/*
 * Connects the views of the house-keeping details layout to the fields of a
 * HouseKeepingDetailsActivity and routes clicks on its buttons to that activity's onClick. inject
 * looks up every view by resource id in the given source, casts it to the type of its field and
 * stores it, and for the clickable ids it adds a listener that calls target.onClick. reset does
 * the reverse for the fields only, setting them back to null. inject must run before the activity
 * reads any of these fields, and the same finder and source must hold all eleven ids plus the five
 * click-only ids.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

public class HouseKeepingDetailsActivity$$ViewInjector<T extends HouseKeepingDetailsActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each findRequiredView fails with an error rather than returning null when the id is missing,
	 * and the quoted text names the field or method in that error; castView does the same when the
	 * view is not of the field's type.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ad_community_view, "field 'adCommunityView'");
		target.adCommunityView = (ImageCycleView) finder.castView(view, R.id.ad_community_view, "field 'adCommunityView'");
		view = finder.findRequiredView(source, R.id.tv_house_keeping_details_address, "field 'tvHouseKeepingDetailsAddress'");
		target.tvHouseKeepingDetailsAddress = (TextView) finder.castView(view, R.id.tv_house_keeping_details_address, "field 'tvHouseKeepingDetailsAddress'");
		view = finder.findRequiredView(source, R.id.tv_house_keeping_details_tel, "field 'tvHouseKeepingDetailsTel'");
		target.tvHouseKeepingDetailsTel = (TextView) finder.castView(view, R.id.tv_house_keeping_details_tel, "field 'tvHouseKeepingDetailsTel'");
		view = finder.findRequiredView(source, R.id.rb_house_keeping_details_commentNum, "field 'rbHouseKeepingDetailsCommentNum'");
		target.rbHouseKeepingDetailsCommentNum = (RatingBar) finder.castView(view, R.id.rb_house_keeping_details_commentNum, "field 'rbHouseKeepingDetailsCommentNum'");
		view = finder.findRequiredView(source, R.id.tv_house_keeping_details_commentScore, "field 'tvHouseKeepingDetailsCommentScore'");
		target.tvHouseKeepingDetailsCommentScore = (TextView) finder.castView(view, R.id.tv_house_keeping_details_commentScore, "field 'tvHouseKeepingDetailsCommentScore'");
		view = finder.findRequiredView(source, R.id.tv_house_keeping_details_commentNum, "field 'tvHouseKeepingDetailsCommentNum'");
		target.tvHouseKeepingDetailsCommentNum = (TextView) finder.castView(view, R.id.tv_house_keeping_details_commentNum, "field 'tvHouseKeepingDetailsCommentNum'");
		view = finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouseListPl'");
		target.newhouseListPl = (ListViewRuns) finder.castView(view, R.id.newhouse_listPl, "field 'newhouseListPl'");
		view = finder.findRequiredView(source, R.id.house_keeping_detials_linkmen, "field 'houseKeepingDetialsLinkmen'");
		target.houseKeepingDetialsLinkmen = (TextView) finder.castView(view, R.id.house_keeping_detials_linkmen, "field 'houseKeepingDetialsLinkmen'");
		// The description names both the field and the handler, because this id is stored and also
		// gets a click listener.
		view = finder.findRequiredView(source, R.id.tv_community_like, "field 'tvCommunityLike' and method 'onClick'");
		target.tvCommunityLike = (ImageView) finder.castView(view, R.id.tv_community_like, "field 'tvCommunityLike'");
		// The debouncing listener drops a click that comes too soon after the previous one, so a
		// quick double tap on the like icon sends one collect or uncollect request instead of two.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick(clickedView);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_community_title_details, "field 'tvCommunityTitleDetails'");
		target.tvCommunityTitleDetails = (TextView) finder.castView(view, R.id.tv_community_title_details, "field 'tvCommunityTitleDetails'");
		view = finder.findRequiredView(source, R.id.img_community_share, "field 'imgCommunityShare' and method 'onClick'");
		target.imgCommunityShare = (ImageView) finder.castView(view, R.id.img_community_share, "field 'imgCommunityShare'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick(clickedView);
				}
			});
		// The ids from here on are bound only to onClick and get no field, so the activity tells
		// them apart by view.getId() alone.
		view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick(clickedView);
				}
			});
		view = finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick(clickedView);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_house_keeping_details_wirte_comment, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick(clickedView);
				}
			});
		view = finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick(clickedView);
				}
			});
	}

	/**
	 * Only the eleven stored fields are cleared; the click listeners set in inject stay on the
	 * views, which still refer to the target.
	 */
	@Override public void reset(T target) {
		target.adCommunityView = null;
		target.tvHouseKeepingDetailsAddress = null;
		target.tvHouseKeepingDetailsTel = null;
		target.rbHouseKeepingDetailsCommentNum = null;
		target.tvHouseKeepingDetailsCommentScore = null;
		target.tvHouseKeepingDetailsCommentNum = null;
		target.newhouseListPl = null;
		target.houseKeepingDetialsLinkmen = null;
		target.tvCommunityLike = null;
		target.tvCommunityTitleDetails = null;
		target.imgCommunityShare = null;
	}
}
