/*
 * Binds the views and click handlers of CommunityNoticeDetials to its layout. inject looks up each
 * required view by id in the source, casts it into the matching field of the target, and gives the
 * share and back images debounced listeners that forward taps to target.onClick. reset nulls the
 * bound fields again. The fields must not be used before inject has run or after reset.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class CommunityNoticeDetials$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.CommunityNoticeDetials>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each findRequiredView call replaces it, so a listener
    // set right after a lookup goes on the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_community_survey_details_title, "field 'tvCommunitySurveyDetailsTitle'");
    target.tvCommunitySurveyDetailsTitle = finder.castView(view, R.id.tv_community_survey_details_title, "field 'tvCommunitySurveyDetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_community_survey_details_time, "field 'tvCommunitySurveyDetailsTime'");
    target.tvCommunitySurveyDetailsTime = finder.castView(view, R.id.tv_community_survey_details_time, "field 'tvCommunitySurveyDetailsTime'");
    // The share image is both stored in a field and given a click listener, so its description
    // string names both; that string appears in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.img_community_share, "field 'imgCommunityShare' and method 'onClick'");
    target.imgCommunityShare = finder.castView(view, R.id.img_community_share, "field 'imgCommunityShare'");
    // DebouncingOnClickListener calls doClick and drops further taps that follow too quickly, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_community_like, "field 'tvCommunityLike'");
    target.tvCommunityLike = finder.castView(view, R.id.tv_community_like, "field 'tvCommunityLike'");
    view = finder.findRequiredView(source, R.id.tv_community_survey_details_content, "field 'tvCommunitySurveyDetailsContent'");
    target.tvCommunitySurveyDetailsContent = finder.castView(view, R.id.tv_community_survey_details_content, "field 'tvCommunitySurveyDetailsContent'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'");
    target.ad_view = finder.castView(view, R.id.ad_view, "field 'ad_view'");
    view = finder.findRequiredView(source, R.id.wv_community_survey_details_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_community_survey_details_content, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.iv_community_survey_details_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_community_survey_details_content, "field 'ivContent'");
    // The back image only has a click binding and no field, so it is looked up but never cast or
    // stored.
    view = finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners stay on their views, and the back image has no
   * field to clear.
   */
  @Override public void reset(T target) {
    target.tvCommunitySurveyDetailsTitle = null;
    target.tvCommunitySurveyDetailsTime = null;
    target.imgCommunityShare = null;
    target.tvCommunityLike = null;
    target.tvCommunitySurveyDetailsContent = null;
    target.ad_view = null;
    target.wvContent = null;
    target.ivContent = null;
  }
}
