/*
 * Looks up every view ActivityOrderInfo shows, in a fixed order, and stores each in the matching
 * field, wiring the back and action views to the activity's onClick. Each lookup goes through
 * findRequiredView, so a layout lacking any of these ids makes injection throw with the quoted
 * description naming the field. castView then fits the view to the field's declared type. reset
 * nulls all sixteen fields so the activity no longer references its views.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityOrderInfo$$ViewInjector<T extends ActivityOrderInfo> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_common_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back_jt, "field 'back'");
    // Attached right after back is found and before view is reused, so the listener lands on back;
    // DebouncingOnClickListener discards extra taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // status is display-only; its text comes from the order status index set in the activity.
    view = finder.findRequiredView(source, R.id.order_tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.order_tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.order_tv_todo, "field 'todo' and method 'onClick'");
    target.todo = finder.castView(view, R.id.order_tv_todo, "field 'todo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining lookups only fill display fields and none gets a listener, so reordering them
    // is harmless as long as each find stays paired with its cast.
    view = finder.findRequiredView(source, R.id.order_info_tv_hotelname, "field 'hotelname'");
    target.hotelname = finder.castView(view, R.id.order_info_tv_hotelname, "field 'hotelname'");
    view = finder.findRequiredView(source, R.id.order_info_tv_roomtype, "field 'roomtype'");
    target.roomtype = finder.castView(view, R.id.order_info_tv_roomtype, "field 'roomtype'");
    view = finder.findRequiredView(source, R.id.order_info_tv_day, "field 'day'");
    target.day = finder.castView(view, R.id.order_info_tv_day, "field 'day'");
    view = finder.findRequiredView(source, R.id.order_info_tv_price, "field 'price'");
    target.price = finder.castView(view, R.id.order_info_tv_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_info_tv_people, "field 'people'");
    target.people = finder.castView(view, R.id.order_info_tv_people, "field 'people'");
    view = finder.findRequiredView(source, R.id.order_info_tv_peoplenum, "field 'peoplenum'");
    target.peoplenum = finder.castView(view, R.id.order_info_tv_peoplenum, "field 'peoplenum'");
    view = finder.findRequiredView(source, R.id.order_info_tv_roomnum, "field 'roomnum'");
    target.roomnum = finder.castView(view, R.id.order_info_tv_roomnum, "field 'roomnum'");
    view = finder.findRequiredView(source, R.id.order_info_tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.order_info_tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.order_info_tv_idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.order_info_tv_idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.order_info_tv_isgreen, "field 'isgreen'");
    target.isgreen = finder.castView(view, R.id.order_info_tv_isgreen, "field 'isgreen'");
    view = finder.findRequiredView(source, R.id.order_info_tv_gmark, "field 'gmark'");
    target.gmark = finder.castView(view, R.id.order_info_tv_gmark, "field 'gmark'");
    view = finder.findRequiredView(source, R.id.order_info_tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.order_info_tv_remark, "field 'remark'");
  }

  /**
   * Clears the same set that inject fills; a field added to inject needs a matching null here.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.status = null;
    target.todo = null;
    target.hotelname = null;
    target.roomtype = null;
    target.day = null;
    target.price = null;
    target.people = null;
    target.peoplenum = null;
    target.roomnum = null;
    target.phone = null;
    target.idcard = null;
    target.isgreen = null;
    target.gmark = null;
    target.remark = null;
  }
}
