/*
 * Butter Knife binding for DetailsMap: inject looks up the map view in the source, assigns it to
 * the target's field, and routes clicks on the back image to the target's onClick; reset clears
 * the field again.
 */
package com.solvaro.oilfield.oilfiled.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.solvaro.oilfield.oilfiled.R;

public class DetailsMap$$ViewInjector<T extends DetailsMap> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and castView then converts
        // the found view to MapView.
        target.bmapViewMapAroundActivity = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.bmapView_map_around_activity, "field 'bmapViewMapAroundActivity'"), R.id.bmapView_map_around_activity, "field 'bmapViewMapAroundActivity'");
        ((View) finder.findRequiredView(source, R.id.img_food_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void reset(T target) {
        target.bmapViewMapAroundActivity = null;
    }
}
