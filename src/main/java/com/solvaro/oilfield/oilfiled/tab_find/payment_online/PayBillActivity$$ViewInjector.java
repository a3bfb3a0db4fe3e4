/*
 * Binds PayBillActivity's layout to its view fields and click handler. inject finds each required
 * view in source by id and casts it into the matching field of target. For title_menu,
 * bill_all_sel, title_back and bill_topay it attaches a DebouncingOnClickListener that forwards
 * the click to target.onClick. reset sets the six view fields back to null so the activity no
 * longer holds them.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class PayBillActivity$$ViewInjector<T extends PayBillActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // or method that needed it, so the error points at the binding to fix.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_menu, "field 'menu' and method 'onClick'");
    target.menu = finder.castView(view, R.id.title_menu, "field 'menu'");
    // The view found for menu is reused as the click source, so one lookup serves both the field
    // and the listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_info, "field 'house_info'");
    target.house_info = finder.castView(view, R.id.house_info, "field 'house_info'");
    view = finder.findRequiredView(source, R.id.bill_list, "field 'bill_list'");
    target.bill_list = finder.castView(view, R.id.bill_list, "field 'bill_list'");
    view = finder.findRequiredView(source, R.id.bill_info, "field 'bill_info'");
    target.bill_info = finder.castView(view, R.id.bill_info, "field 'bill_info'");
    view = finder.findRequiredView(source, R.id.bill_all_sel, "field 'all_sell' and method 'onClick'");
    target.all_sell = finder.castView(view, R.id.bill_all_sel, "field 'all_sell'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // title_back and bill_topay have no field and are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bill_topay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.menu = null;
    target.house_info = null;
    target.bill_list = null;
    target.bill_info = null;
    target.all_sell = null;
  }
}
