/*
 * ButterKnife injector that binds five views from the activity's inflated layout onto its
 * package-visible fields and routes clicks on the back image to target.onClick. It must run before
 * the activity reads those fields, and reset undoes only the field assignments.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.ClearEditText;
import com.solvaro.oilfield.oilfiled.views.LetterListView;

public class ChooseCommunityStep2ActivityTZ$$ViewInjector<T extends ChooseCommunityStep2ActivityTZ> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the source; the description
    // string is used to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // DebouncingOnClickListener drops repeated taps that arrive while an earlier click is still
    // being dispatched, so a double tap does not call finish twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.community_step2_filter_edit, "field 'community_step2_filter_edit'");
    target.community_step2_filter_edit = finder.castView(view, R.id.community_step2_filter_edit, "field 'community_step2_filter_edit'");
    view = finder.findRequiredView(source, R.id.community_list, "field 'community_list'");
    target.community_list = finder.castView(view, R.id.community_list, "field 'community_list'");
    view = finder.findRequiredView(source, R.id.communityLetterListView, "field 'communityLetterListView'");
    target.communityLetterListView = finder.castView(view, R.id.communityLetterListView, "field 'communityLetterListView'");
  }

  /**
   * Clears only the five view fields; the click listener set in inject stays attached to the view.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.community_step2_filter_edit = null;
    target.community_list = null;
    target.communityLetterListView = null;
  }
}
