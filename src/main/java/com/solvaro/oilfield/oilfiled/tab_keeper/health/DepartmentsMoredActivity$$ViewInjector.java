/*
 * Attaches a DepartmentsMoredActivity's title TextView and ListView to its fields, and sends
 * debounced back-button clicks to target.onClick. reset clears both fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class DepartmentsMoredActivity$$ViewInjector<T extends DepartmentsMoredActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The back button gets only a listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the two fields are cleared; the back listener stays attached.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.listview = null;
  }
}
