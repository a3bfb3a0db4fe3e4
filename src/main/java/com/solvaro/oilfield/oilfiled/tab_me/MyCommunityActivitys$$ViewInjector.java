/*
 * Binds the three views of MyCommunityActivitys to its fields and routes clicks on the back image
 * and the change button to its onClick method. inject looks up each id in source through the
 * ButterKnife finder, casts the view to the field's type and stores it. reset clears the same
 * fields so the activity stops holding those views after unbinding.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class MyCommunityActivitys$$ViewInjector<T extends MyCommunityActivitys> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every id
        // used here must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // The debouncing listener suppresses rapid repeat clicks before calling onClick, so a
        // quick double tap yields one call.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            final android.view.View p0
                    ) {
                        target.onClick(
                                p0
                        );
                    }
                }
        );
        target.tv_common_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        target.tv_my_community_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_community_name, "field 'tv_my_community_name'"), R.id.tv_my_community_name, "field 'tv_my_community_name'");
        // The change button is looked up only for its click and has no field, so reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.btn_my_community_change, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            final android.view.View p0
                    ) {
                        target.onClick(
                                p0
                        );
                    }
                }
        );
    }

    @Override public void reset(T target) {
        target.img_common_back = null;
        target.tv_common_title = null;
        target.tv_my_community_name = null;

    }
}
