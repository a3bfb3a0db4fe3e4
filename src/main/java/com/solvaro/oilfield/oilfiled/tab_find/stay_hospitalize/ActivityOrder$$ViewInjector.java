/*
 * Binds the two views ActivityOrder needs from source into its fields and routes taps on the back
 * view to its onClick; reset clears both fields.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityOrder$$ViewInjector<T extends ActivityOrder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_common_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back_jt, "field 'back'");
    // This is set before view is reassigned, so it lands on the back view; the debouncing wrapper
    // drops repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
  }
}
