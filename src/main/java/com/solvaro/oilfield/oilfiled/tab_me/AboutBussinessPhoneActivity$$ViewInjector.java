/*
 * Binds AboutBussinessPhoneActivity's four views by id through the Finder. Only the back image
 * gets a debounced listener that forwards to onClick. reset nulls all four fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class AboutBussinessPhoneActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.AboutBussinessPhoneActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_food_back, "field 'imgFoodBack' and method 'onClick'");
        target.imgFoodBack = finder.castView(view, R.id.img_food_back, "field 'imgFoodBack'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onClick(v);
                }
            });
        // These three views only fill fields and get no listeners.
        target.tvFindTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_find_title, "field 'tvFindTitle'"), R.id.tv_find_title, "field 'tvFindTitle'");
        target.imgFoodMap = finder.castView((View) finder.findRequiredView(source, R.id.img_food_map, "field 'imgFoodMap'"), R.id.img_food_map, "field 'imgFoodMap'");
        target.userYonghuxieyi = finder.castView((View) finder.findRequiredView(source, R.id.user_yonghuxieyi, "field 'userYonghuxieyi'"), R.id.user_yonghuxieyi, "field 'userYonghuxieyi'");
    }

    @Override public void reset(T target) {
        target.imgFoodBack = null;
        target.tvFindTitle = null;
        target.imgFoodMap = null;
        target.userYonghuxieyi = null;
    }
}
