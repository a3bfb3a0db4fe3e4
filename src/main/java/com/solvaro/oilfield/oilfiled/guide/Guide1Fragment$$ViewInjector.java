/*
 * Binds Guide1Fragment's img_guide. inject finds the required view with id img_guide in source,
 * casts it to ImageView and stores it on target; reset sets the field back to null.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class Guide1Fragment$$ViewInjector<T extends Guide1Fragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.img_guide = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_guide, "field 'img_guide'"), R.id.img_guide, "field 'img_guide'");
    }

    public void reset(T target) {
        target.img_guide = null;
    }
}
