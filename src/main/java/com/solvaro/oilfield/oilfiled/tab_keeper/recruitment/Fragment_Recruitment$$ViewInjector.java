/*
 * Binds the recruitment fragment's views from a root object. It finds the two filter-bar text
 * views and the list view by resource id, stores them in the target's fields, and sends clicks on
 * both text views to the target's onClick through debouncing listeners. inject must run before the
 * target reads these fields, and reset sets the same three fields back to null.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class Fragment_Recruitment$$ViewInjector<T extends Fragment_Recruitment>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception that findRequiredView raises when the id is
    // missing, so a layout without this view stops injection here and never leaves a null field.
    view = (View) finder.findRequiredView(source, R.id.tv_filterbar_recruitment_type, "field 'tv_filterbar_recruitment_type' and method 'onClick'");
    target.tv_filterbar_recruitment_type = (TextView) finder.castView(view, R.id.tv_filterbar_recruitment_type, "field 'tv_filterbar_recruitment_type'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier bound click is still
    // being handled, so the filter panel toggle cannot fire twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_filterbar_recruitment_location, "field 'tv_filterbar_recruitment_location' and method 'onClick'");
    target.tv_filterbar_recruitment_location = (TextView) finder.castView(view, R.id.tv_filterbar_recruitment_location, "field 'tv_filterbar_recruitment_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The list view gets no listener here; its item clicks are set up in the fragment's initData.
    target.listview_recruitment = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_recruitment, "field 'listview_recruitment'"), R.id.listview_recruitment, "field 'listview_recruitment'");
  }

  @Override public void reset(T target) {
    target.tv_filterbar_recruitment_type = null;
    target.tv_filterbar_recruitment_location = null;
    target.listview_recruitment = null;
  }
}
