/*
 * Finds the date screen's five views by id, stores them in ActivitySelectDate's fields, and
 * forwards clicks on qd and back to its onClick. reset sets the same five fields back to null.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.solvaro.oilfield.oilfiled.R;

public class ActivitySelectDate$$ViewInjector<T extends ActivitySelectDate> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.date_et, "field 'date'");
    target.date = (EditText) finder.castView(view, R.id.date_et, "field 'date'");
    view = (View) finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_common_title, "field 'title'");
    // Both click bindings lead to the same onClick, which must tell them apart by view id. That
    // onClick has a case only for back.
    view = (View) finder.findRequiredView(source, R.id.consult_qd, "field 'qd' and method 'onClick'");
    target.qd = (TextView) finder.castView(view, R.id.consult_qd, "field 'qd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) finder.castView(view, R.id.back_jt, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The calendar gets no click binding here. Date picks are handled by the listener that
    // initView installs.
    view = (View) finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = (MaterialCalendarView) finder.castView(view, R.id.calendarView, "field 'calendarView'");
  }

  @Override public void reset(T target) {
    target.date = null;
    target.title = null;
    target.qd = null;
    target.back = null;
    target.calendarView = null;
  }
}
