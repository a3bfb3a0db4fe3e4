/*
 * Binds GuideActivity's viewPager_guide. inject finds the required view with that id in source,
 * casts it to ViewPager and stores it on target; reset sets the field to null.
 */
package com.solvaro.oilfield.oilfiled.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.viewPager_guide = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager_guide, "field 'viewPager_guide'"), R.id.viewPager_guide, "field 'viewPager_guide'");
    }

    public void reset(T target) {
        target.viewPager_guide = null;
    }
}
