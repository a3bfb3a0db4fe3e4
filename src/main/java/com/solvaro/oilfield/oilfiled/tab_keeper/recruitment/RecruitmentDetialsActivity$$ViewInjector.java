/*
 * Sends clicks on the back image of the recruitment detail layout to the activity's onClick
 * through a debouncing listener. No fields are bound, so reset has nothing to clear.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class RecruitmentDetialsActivity$$ViewInjector<T extends RecruitmentDetialsActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is used only to attach the listener. A missing id throws with the description
    // text.
    view = (View) finder.findRequiredView(source, R.id.img_community_back_details, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target) {
  }
}
