/*
 * Binds the community screen's views and clicks. inject requires the back button, title and
 * community name views by id and stores them in the target's fields. The back button and the
 * change button both get debounced listeners that forward to the target's onClick. The change
 * button is looked up only for its listener and has no field, so reset clears just the three
 * stored fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class MyCommunityActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.MyCommunityActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.tv_my_community_name, "field 'tv_my_community_name'");
    target.tv_my_community_name = finder.castView(view, R.id.tv_my_community_name, "field 'tv_my_community_name'");
    view = finder.findRequiredView(source, R.id.btn_my_community_change, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.tv_my_community_name = null;
  }
}
