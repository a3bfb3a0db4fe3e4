/*
 * Binds the job-type filter panel. It finds the grid view and the reset and send buttons by id,
 * stores them in the target's fields, and wires both buttons to the target's onClick through
 * debouncing listeners. The target tells the two buttons apart by view id. reset sets all three
 * fields back to null.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class RecruitFilterTypeFragment$$ViewInjector<T extends RecruitFilterTypeFragment>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid gets no listener here; its item clicks are attached in the fragment's onCreateView
    // after inject returns.
    target.gridview_recruitment_filter_type = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_recruitment_filter_type, "field 'gridview_recruitment_filter_type'"), R.id.gridview_recruitment_filter_type, "field 'gridview_recruitment_filter_type'");
    // If this id is missing from the layout, findRequiredView throws with the description text, so
    // a layout change that drops a button stops injection at this point.
    view = (View) finder.findRequiredView(source, R.id.btn_recruitment_filter_type_reset, "field 'btn_recruitment_filter_type_reset' and method 'onClick'");
    target.btn_recruitment_filter_type_reset = (Button) finder.castView(view, R.id.btn_recruitment_filter_type_reset, "field 'btn_recruitment_filter_type_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Send uses the same target onClick as reset; a debouncing listener ignores a repeat tap that
    // arrives while the first is still being handled.
    view = (View) finder.findRequiredView(source, R.id.btn_recruitment_filter_type_send, "field 'btn_recruitment_filter_type_send' and method 'onClick'");
    target.btn_recruitment_filter_type_send = (Button) finder.castView(view, R.id.btn_recruitment_filter_type_send, "field 'btn_recruitment_filter_type_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners stay on the old views.
   */
  @Override public void reset(T target) {
    target.gridview_recruitment_filter_type = null;
    target.btn_recruitment_filter_type_reset = null;
    target.btn_recruitment_filter_type_send = null;
  }
}
