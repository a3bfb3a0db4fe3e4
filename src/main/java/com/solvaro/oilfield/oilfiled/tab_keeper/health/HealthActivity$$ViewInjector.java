/*
 * Binds the health screen's views to a `HealthActivity` and routes their clicks to it. `inject`
 * finds each required view under `source`. It stores the two tab `TextView`s in the target's
 * fields. It attaches a debouncing click listener to five views, and each listener forwards to
 * `target.onClick`. `reset` clears the two stored fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HealthActivity$$ViewInjector<T extends HealthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method bound to this id, so a lookup error
    // can say which binding needs the view.
    view = finder.findRequiredView(source, R.id.tv_health_hospital, "field 'tv_health_hospital' and method 'onClick'");
    target.tv_health_hospital = finder.castView(view, R.id.tv_health_hospital, "field 'tv_health_hospital'");
    // `DebouncingOnClickListener` drops further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches `onClick` once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_health_doctor, "field 'tv_health_doctor' and method 'onClick'");
    target.tv_health_doctor = finder.castView(view, R.id.tv_health_doctor, "field 'tv_health_doctor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back, search and publish images are only wired to `onClick`, so they are not stored on
    // the target.
    view = finder.findRequiredView(source, R.id.img_health_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_health_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_health_fb, "method 'onClick'");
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
   * Only the two stored fields are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_health_hospital = null;
    target.tv_health_doctor = null;
  }
}
