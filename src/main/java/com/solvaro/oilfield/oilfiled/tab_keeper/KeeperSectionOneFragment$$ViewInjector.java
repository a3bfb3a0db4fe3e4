/*
 * Looks up the required view with id gridview_section in the source, casts it to GridView and
 * stores it in the target fragment's field; reset drops that reference.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class KeeperSectionOneFragment$$ViewInjector<T extends KeeperSectionOneFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView reports the given field description when the layout lacks this id, so
        // inject fails instead of leaving the field null.
        target.gridview_section = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_section, "field 'gridview_section'"), R.id.gridview_section, "field 'gridview_section'");
    }

    @Override
    public void reset(T target) {
        target.gridview_section = null;
    }
}
