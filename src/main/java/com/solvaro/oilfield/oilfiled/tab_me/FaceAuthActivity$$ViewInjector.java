/*
 * Wires FaceAuthActivity's title text view and its name and ID-number inputs to views looked up in
 * a layout source, and sends clicks on the back image and the next button to the activity's
 * onClick. inject finds each required view by id, casts it into the matching target field, and
 * attaches debouncing click listeners. reset clears the three view fields but does not remove the
 * listeners.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FaceAuthActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_common_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idnum, "field 'etIdNum'");
    target.etIdNum = finder.castView(view, R.id.et_idnum, "field 'etIdNum'");
    // The back image is looked up only to attach a listener; no field of the target keeps it.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // Both listeners call the same onClick, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etIdNum = null;
  }
}
