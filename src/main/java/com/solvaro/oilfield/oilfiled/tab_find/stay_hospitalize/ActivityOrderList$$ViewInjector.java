/*
 * Binds ActivityOrderList's title, back view, two tab views, their indicator images and the
 * ViewPager, sending taps on back, pay and nopay to the activity's onClick. Every lookup is
 * required, so the layout must contain all seven ids; reset nulls the same seven fields.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityOrderList$$ViewInjector<T extends ActivityOrderList> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_common_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back_jt, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.order_line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.order_line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.order_line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.order_pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.order_pay, "field 'pay'");
    // Each listener is set immediately after its own find and before view is reassigned, so it
    // lands on the right tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_no_pay, "field 'nopay' and method 'onClick'");
    target.nopay = finder.castView(view, R.id.order_no_pay, "field 'nopay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The pager has to be injected before the activity builds its fragment adapter, which is why
    // ButterKnife.inject runs before initFragments there.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.line1 = null;
    target.line2 = null;
    target.pay = null;
    target.nopay = null;
    target.viewpager = null;
  }
}
