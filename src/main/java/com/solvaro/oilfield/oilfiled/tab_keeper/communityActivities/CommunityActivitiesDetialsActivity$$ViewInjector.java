/*
 * Binds the views of CommunityActivitiesDetialsActivity's layout to its fields and routes five
 * clickable views to its single onClick(View) method, while reset drops the field references
 * again. inject finds each id through the Finder in the given source, so every id listed here must
 * exist in the layout, or the lookup fails with the quoted field description in its message.
 * Eleven views are kept in fields only. tv_community_like is both a field and a click target. The
 * other four click targets are not kept in fields. inject has to run before the activity reads any
 * of these fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.utils.MoreTextView;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

/**
 * T is bounded by the activity type, so its package-level view fields and its onClick method can
 * be assigned and called directly.
 */
public class CommunityActivitiesDetialsActivity$$ViewInjector<T extends CommunityActivitiesDetialsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each assignment finds the id as a required view and then casts it to the declared field
     * type; the description string names the field in the error if the view is absent or has the
     * wrong type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.adCommunityView = finder.castView((View) finder.findRequiredView(source, R.id.ad_community_view, "field 'adCommunityView'"), R.id.ad_community_view, "field 'adCommunityView'");
        target.tvCommunityDetailsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_name, "field 'tvCommunityDetailsName'"), R.id.tv_community_details_name, "field 'tvCommunityDetailsName'");
        target.tvCommunityDetailsTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_time, "field 'tvCommunityDetailsTime'"), R.id.tv_community_details_time, "field 'tvCommunityDetailsTime'");
        target.tvCommunityDetailsAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_address, "field 'tvCommunityDetailsAddress'"), R.id.tv_community_details_address, "field 'tvCommunityDetailsAddress'");
        target.tvCommunityDetailsContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_content, "field 'tvCommunityDetailsContent'"), R.id.tv_community_details_content, "field 'tvCommunityDetailsContent'");
        target.tvCommunityDetailsPerson = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_person, "field 'tvCommunityDetailsPerson'"), R.id.tv_community_details_person, "field 'tvCommunityDetailsPerson'");
        target.tvCommunityDetailsTel = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_tel, "field 'tvCommunityDetailsTel'"), R.id.tv_community_details_tel, "field 'tvCommunityDetailsTel'");
        target.rbCommunityDetails = finder.castView((View) finder.findRequiredView(source, R.id.rb_community_details, "field 'rbCommunityDetails'"), R.id.rb_community_details, "field 'rbCommunityDetails'");
        target.tvCommunityDetailsScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_score, "field 'tvCommunityDetailsScore'"), R.id.tv_community_details_score, "field 'tvCommunityDetailsScore'");
        target.tvCommunityDetailsPersonDianping = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_details_person_dianping, "field 'tvCommunityDetailsPersonDianping'"), R.id.tv_community_details_person_dianping, "field 'tvCommunityDetailsPersonDianping'");
        target.newhouseListPl = finder.castView((View) finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouseListPl'"), R.id.newhouse_listPl, "field 'newhouseListPl'");
        // One local is reused for every view that gets a listener, because setOnClickListener
        // needs the found View itself, apart from any cast into a field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_community_like, "field 'tvCommunityLike' and method 'onClick'");
        target.tvCommunityLike = finder.castView(view, R.id.tv_community_like, "field 'tvCommunityLike'");
        // The debouncing wrapper drops repeat clicks that arrive before the previous one has been
        // handled, then passes the clicked view to onClick, which tells the targets apart by view
        // id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view) {
                        target.onClick(
                                view);
                    }
        });
        // The share, back, write-comment and zhu_layout views are found only to attach the same
        // forwarding listener; no field keeps them.
        view = (View) finder.findRequiredView(source, R.id.img_community_share, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view) {
                        target.onClick(
                                view);
                    }
        });
        view = (View) finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view) {
                        target.onClick(
                                view);
                    }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_community_activities_details_wirte_comment, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view) {
                        target.onClick(
                                view);
                    }
        });
        view = (View) finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view) {
                        target.onClick(
                                view);
                    }
        });
    }

    /**
     * Nulls all twelve bound fields so the target stops holding view references; the click
     * listeners set in inject stay attached to the views.
     */
    @Override public void reset(T target) {
        target.adCommunityView = null;
        target.tvCommunityDetailsName = null;
        target.tvCommunityDetailsTime = null;
        target.tvCommunityDetailsAddress = null;
        target.tvCommunityDetailsContent = null;
        target.tvCommunityDetailsPerson = null;
        target.tvCommunityDetailsTel = null;
        target.rbCommunityDetails = null;
        target.tvCommunityDetailsScore = null;
        target.tvCommunityDetailsPersonDianping = null;
        target.newhouseListPl = null;
        target.tvCommunityLike = null;
    }
}
