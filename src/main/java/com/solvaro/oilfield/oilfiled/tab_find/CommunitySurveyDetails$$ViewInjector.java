/*
 * Binds the views of the community detail screen into the activity's fields and sends clicks on
 * its share and back images to the activity's onClick. For each view, inject finds the required
 * view by id in the source, casts it to the field's type and stores it on the target. The back
 * image gets a click listener but no field, so reset has nothing to clear for it.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class CommunitySurveyDetails$$ViewInjector<T extends CommunitySurveyDetails> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_community_notice_details_title, "field 'tvCommunityNoticeDetailsTitle'");
    target.tvCommunityNoticeDetailsTitle = finder.castView(view, R.id.tv_community_notice_details_title, "field 'tvCommunityNoticeDetailsTitle'");
    view = finder.findRequiredView(source, R.id.image_view_community_notice_details, "field 'imageViewCommunityNoticeDetails'");
    target.imageViewCommunityNoticeDetails = finder.castView(view, R.id.image_view_community_notice_details, "field 'imageViewCommunityNoticeDetails'");
    view = finder.findRequiredView(source, R.id.tv_community_notice_details_contnet, "field 'tvCommunityNoticeDetailsContnet'");
    target.tvCommunityNoticeDetailsContnet = finder.castView(view, R.id.tv_community_notice_details_contnet, "field 'tvCommunityNoticeDetailsContnet'");
    // The description names both the field and the method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.img_community_share, "field 'imgCommunityShare' and method 'onClick'");
    target.imgCommunityShare = finder.castView(view, R.id.img_community_share, "field 'imgCommunityShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_community_like, "field 'tvCommunityLike'");
    target.tvCommunityLike = finder.castView(view, R.id.tv_community_like, "field 'tvCommunityLike'");
    // A debouncing listener ignores a second click that comes too soon after the first.
    view = finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
    // The back image is found only to attach the click handler, which forwards to the same onClick
    // as the share image.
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
   * Clears the view references only. The buttons' listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvCommunityNoticeDetailsTitle = null;
    target.imageViewCommunityNoticeDetails = null;
    target.tvCommunityNoticeDetailsContnet = null;
    target.imgCommunityShare = null;
    target.tvCommunityLike = null;
  }
}
