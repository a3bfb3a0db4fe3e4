/*
 * Binds ActivityEditInfo's title, confirm view, back button and input field, routing debounced
 * clicks on confirm and back to the activity's onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityEditInfo$$ViewInjector<T extends ActivityEditInfo> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_common_title, "field 'title'");
    // The confirm view both fills the qd field and gets a click handler; onClick tells it apart
    // from back by view id.
    view = finder.findRequiredView(source, R.id.consult_qd, "field 'qd' and method 'onClick'");
    target.qd = finder.castView(view, R.id.consult_qd, "field 'qd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back_jt, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain field binding for the text input; it has no listener.
    view = finder.findRequiredView(source, R.id.info_et, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.info_et, "field 'etInfo'");
  }

  /**
   * Nulls all four bound fields so the activity drops its views on unbind.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.qd = null;
    target.back = null;
    target.etInfo = null;
  }
}
