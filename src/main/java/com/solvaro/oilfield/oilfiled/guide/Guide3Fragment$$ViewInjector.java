/*
 * Binds Guide3Fragment's img_guide. inject fetches the required img_guide view from source, casts
 * it to ImageView and stores it on target; reset nulls the field again.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class Guide3Fragment$$ViewInjector<T extends Guide3Fragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.img_guide = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_guide, "field 'img_guide'"), R.id.img_guide, "field 'img_guide'");
    }

    public void reset(T target) {
        target.img_guide = null;
    }
}
