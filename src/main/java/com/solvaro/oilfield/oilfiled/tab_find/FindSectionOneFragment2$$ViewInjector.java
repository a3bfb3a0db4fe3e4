/*
 * Binds the view with id gridview_section into the fragment's grid field on inject and sets that
 * field to null on reset. If the view is missing, findRequiredView fails and names the field.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class FindSectionOneFragment2$$ViewInjector<T extends FindSectionOneFragment2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_section, "field 'gridview_section'");
    target.gridview_section = finder.castView(view, R.id.gridview_section, "field 'gridview_section'");
  }

  @Override public void reset(T target) {
    target.gridview_section = null;
  }
}
