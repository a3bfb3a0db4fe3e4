/*
 * Wires Fragment_Me to its inflated view. Three required views are cast into the fragment's
 * fields, and twelve rows share one debouncing listener that forwards to the fragment's onClick.
 * inject must run before the fragment reads those fields. reset nulls only the fields and leaves
 * the listeners on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * Binds Fragment_Me's three views and sends the clicks of its rows to onClick.
 */
public class Fragment_Me$$ViewInjector<T extends Fragment_Me> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the injection when the id is absent and castView fails when the view
    // has another type; the description string names the field in that error.
    target.img_me_head = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_me_head, "field 'img_me_head'"), R.id.img_me_head, "field 'img_me_head'");
    target.tv_me_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_me_name, "field 'tv_me_name'"), R.id.tv_me_name, "field 'tv_me_name'");
    target.tv_me_community = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_me_community, "field 'tv_me_community'"), R.id.tv_me_community, "field 'tv_me_community'");
    // One DebouncingOnClickListener instance serves every row; ButterKnife's debouncing ignores
    // clicks that arrive before it re-enables itself on the main thread, so a quick double tap
    // across these rows reaches onClick once.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // view is reused for each row; only the listener stays attached, and every row must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.layout_me_user, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_community, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_collect, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_publish, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_score, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_idcard, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_face, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_business, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_pwd, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_tel, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_setting, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.layout_me_about, "method 'onClick'");
    view.setOnClickListener(click);
  }

  /**
   * After reset, Fragment_Me.showUser sees tv_me_name as null and returns early instead of
   * touching views that are gone.
   */
  @Override public void reset(T target) {
    target.img_me_head = null;
    target.tv_me_name = null;
    target.tv_me_community = null;
  }
}
