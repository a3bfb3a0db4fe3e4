/*
 * Binds the filter grid of MyPublishFilterTypeFragment to its field on inject and clears that
 * field on reset. A missing id fails the lookup with the given description.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class MyPublishFilterTypeFragment$$ViewInjector<T extends MyPublishFilterTypeFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.gridview_mypublish_filter_type = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_mypublish_filter_type, "field 'gridview_mypublish_filter_type'"), R.id.gridview_mypublish_filter_type, "field 'gridview_mypublish_filter_type'");
    }

    @Override
    public void reset(T target) {
        target.gridview_mypublish_filter_type = null;
    }
}
