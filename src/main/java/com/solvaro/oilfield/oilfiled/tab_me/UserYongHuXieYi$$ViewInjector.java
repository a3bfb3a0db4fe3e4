/*
 * Binds the user agreement screen's views for ButterKnife. inject finds two required views in the
 * source by id and casts them into the target's fields. It also sends clicks on the back view to
 * the target's onClick. reset clears only those two fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class UserYongHuXieYi$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.UserYongHuXieYi> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_yonghuxieyi, "field 'userYonghuxieyi'");
        target.userYonghuxieyi = finder.castView(view, R.id.user_yonghuxieyi, "field 'userYonghuxieyi'");
        view = finder.findRequiredView(source, R.id.tv_find_title, "field 'tvFindTitle'");
        target.tvFindTitle = finder.castView(view, R.id.tv_find_title, "field 'tvFindTitle'");
        // Only a debounced click listener is attached here and the back view is not stored, so
        // reset has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.img_food_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                }
        );
    }

    @Override
    public void reset(T target) {
        target.userYonghuxieyi = null;
        target.tvFindTitle = null;
    }
}
