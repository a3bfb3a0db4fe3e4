/*
 * Binds Guide2Fragment's img_guide. inject looks up the required img_guide view in source, casts
 * it to ImageView and assigns it to target; reset clears that field to null.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class Guide2Fragment$$ViewInjector<T extends Guide2Fragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.img_guide = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_guide, "field 'img_guide'"), R.id.img_guide, "field 'img_guide'");
    }

    public void reset(T target) {
        target.img_guide = null;
    }
}
