/*
 * Binds the four views that Fragment_Find declares with @InjectView and clears them again. inject
 * looks up each id through the ButterKnife finder and casts the view to the field's type. reset
 * nulls the same four fields, so the fragment keeps no view references after teardown.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.CirclePageIndicator;

public class Fragment_Find$$ViewInjector<T extends Fragment_Find> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // all four ids must exist in the layout being injected.
        target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_find, "field 'viewpager'"), R.id.viewpager_find, "field 'viewpager'");
        target.indicator = (CirclePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator_find, "field 'indicator'"), R.id.indicator_find, "field 'indicator'");
        target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView_find, "field 'imageView'"), R.id.imageView_find, "field 'imageView'");
        target.gridview_find = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_find, "field 'gridview_find'"), R.id.gridview_find, "field 'gridview_find'");

    }

    @Override
    public void reset(T target) {
        target.viewpager = null;
        target.indicator = null;
        target.imageView = null;
        target.gridview_find = null;
    }
}
