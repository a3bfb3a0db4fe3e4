/*
 * Binds the pay screen's views to ActivityPay's fields and sends clicks on four of them to its
 * onClick. inject finds each view by id in the source, casts it to the field's widget type and
 * stores it on the target. reset sets the same nine fields back to null, so the target keeps no
 * view references after teardown.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityPay$$ViewInjector<T extends ActivityPay> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting this description if the layout lacks the id, so
    // a renamed or removed view fails at injection time rather than later on first use.
    view = (View) finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_common_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) finder.castView(view, R.id.back_jt, "field 'back'");
    // The back, ali, wx and submit views each get a listener of this same shape that forwards to
    // target.onClick. The debouncing base class drops a click that arrives while the previous one
    // is still being dispatched.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.order_tv_price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.order_tv_price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_mark, "field 'mark'");
    target.mark = (TextView) finder.castView(view, R.id.order_tv_mark, "field 'mark'");
    view = (View) finder.findRequiredView(source, R.id.inpour_rl_ali, "field 'ali' and method 'onClick'");
    target.ali = (RelativeLayout) finder.castView(view, R.id.inpour_rl_ali, "field 'ali'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.inpour_rl_wx, "field 'wx' and method 'onClick'");
    target.wx = (RelativeLayout) finder.castView(view, R.id.inpour_rl_wx, "field 'wx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.inpour_iv_ali, "field 'ivAli'");
    target.ivAli = (ImageView) finder.castView(view, R.id.inpour_iv_ali, "field 'ivAli'");
    view = (View) finder.findRequiredView(source, R.id.inpour_iv_wx, "field 'ivWX'");
    target.ivWX = (ImageView) finder.castView(view, R.id.inpour_iv_wx, "field 'ivWX'");
    view = (View) finder.findRequiredView(source, R.id.btn_pay_submit, "field 'submit' and method 'onClick'");
    target.submit = (TextView) finder.castView(view, R.id.btn_pay_submit, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * This must list every field that inject assigns. A field left out here keeps its view reference
   * after reset.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.price = null;
    target.mark = null;
    target.ali = null;
    target.wx = null;
    target.ivAli = null;
    target.ivWX = null;
    target.submit = null;
  }
}
