/*
 * Connects the house-selection activity to its layout. inject looks up each required view in
 * source by resource id, stores it in the matching field of target, and attaches listeners that
 * forward taps to the target's onClick or onItemClick. reset clears the stored fields again. The
 * back, menu, house-manager and to-bind views all report to the same onClick, so the target must
 * tell them apart by view id.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class PayToHouseAcitivity$$ViewInjector<T extends PayToHouseAcitivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field or method in that error message.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_menu, "field 'menu' and method 'onClick'");
    target.menu = finder.castView(view, R.id.title_menu, "field 'menu'");
    // The debouncing listener ignores taps that arrive while an earlier tap is still pending, so
    // one quick double tap does not open the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_list, "field 'house_list' and method 'onItemClick'");
    target.house_list = finder.castView(view, R.id.house_list, "field 'house_list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is passed on, and the activity uses it to index its own list.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.no_bind_house, "field 'noBindHouse'");
    target.noBindHouse = finder.castView(view, R.id.no_bind_house, "field 'noBindHouse'");
    // title_back gets only a click listener and no field, because the activity never refers to
    // that view directly.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_manager, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_bind, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four field references are set to null; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.menu = null;
    target.house_list = null;
    target.noBindHouse = null;
  }
}
