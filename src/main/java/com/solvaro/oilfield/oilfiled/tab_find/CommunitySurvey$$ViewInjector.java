/*
 * Binds the views and click handlers of CommunitySurvey to its layout. inject finds each required
 * view by id, stores the title, top image, list and search image in their fields, and forwards
 * taps on the search and back images to target.onClick through debounced listeners. reset clears
 * the four fields.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class CommunitySurvey$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.CommunitySurvey>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_find_title, "field 'tvFindTitle'");
    target.tvFindTitle = finder.castView(view, R.id.tv_find_title, "field 'tvFindTitle'");
    view = finder.findRequiredView(source, R.id.imageview_community_notice_top, "field 'imageviewCommunityNoticeTop'");
    target.imageviewCommunityNoticeTop = finder.castView(view, R.id.imageview_community_notice_top, "field 'imageviewCommunityNoticeTop'");
    view = finder.findRequiredView(source, R.id.listview_community_notice_list, "field 'listviewCommunityNoticeList'");
    target.listviewCommunityNoticeList = finder.castView(view, R.id.listview_community_notice_list, "field 'listviewCommunityNoticeList'");
    // The search image gets both a field and a listener. The screen hides it later, but the
    // binding still needs it to exist in the layout.
    view = finder.findRequiredView(source, R.id.img_community_notice_search, "field 'img_community_notice_search' and method 'onClick'");
    target.img_community_notice_search = finder.castView(view, R.id.img_community_notice_search, "field 'img_community_notice_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back image is only bound for clicks, so it has no field to store.
    view = finder.findRequiredView(source, R.id.img_food_back, "method 'onClick'");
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
   * Listeners stay on their views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.tvFindTitle = null;
    target.imageviewCommunityNoticeTop = null;
    target.listviewCommunityNoticeList = null;
    target.img_community_notice_search = null;
  }
}
