/*
 * Binds Guide4Fragment's img_guide and its click. inject finds the required img_guide view once,
 * stores it on target as an ImageView, and gives the same view a DebouncingOnClickListener that
 * drops rapid repeat taps and forwards a click to target.onClick.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class Guide4Fragment$$ViewInjector<T extends Guide4Fragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img_guide, "field 'img_guide' and method 'onClick'");
        target.img_guide = (ImageView) finder.castView(view, R.id.img_guide, "field 'img_guide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the field is cleared; the click listener stays attached to the view.
     */
    public void reset(T target) {
        target.img_guide = null;
    }
}
