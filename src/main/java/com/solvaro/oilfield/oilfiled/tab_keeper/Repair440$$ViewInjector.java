/*
 * Connects Repair440's views to its click handlers. Each of eight repair layouts calls
 * target.onClick with the clicked view, and repair_back calls target.backClick. Each listener is a
 * DebouncingOnClickListener, which ignores a click that comes right after another, so two fast
 * taps open the dialer only once.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class Repair440$$ViewInjector<T extends Repair440> implements ButterKnife.Injector<T> {
  /**
   * Looks up each view in source by id and attaches a listener that forwards to target. If a view
   * is not found, findRequiredView fails, and the description string names the method that was
   * being bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_repair_ranqi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_gongshui, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_redian, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_gongdian, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_dianshi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_liantong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_yidong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_repair_dianxin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The back view calls backClick with no arguments, unlike the repair tiles, which pass the
    // view.
    view = finder.findRequiredView(source, R.id.repair_back, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backClick();
        }
      });
  }

  /**
   * Nothing is cleared here, because inject only sets listeners and assigns no fields on target.
   */
  @Override public void reset(T target) {
  }
}
