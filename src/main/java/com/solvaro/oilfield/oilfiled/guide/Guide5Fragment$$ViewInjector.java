/*
 * Binds Guide5Fragment's img_guide and its click. inject finds the required img_guide view, stores
 * it on target as an ImageView, and sets a DebouncingOnClickListener that ignores rapid repeat
 * taps and forwards each accepted click to target.onClick.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class Guide5Fragment$$ViewInjector<T extends Guide5Fragment> implements ButterKnife.Injector<T> {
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
     * The click listener stays on the view; only the field is cleared.
     */
    public void reset(T target) {
        target.img_guide = null;
    }
}
