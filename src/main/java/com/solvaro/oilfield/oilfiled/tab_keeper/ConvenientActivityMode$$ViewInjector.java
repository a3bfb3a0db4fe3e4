/*
 * Binds ConvenientActivityMode's back button, title and list from the given source by id and
 * forwards back-button clicks to its onClick; reset clears those three fields. The ids match the
 * ConvenientActivity injector because both activities inflate activity_convenient.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ConvenientActivityMode$$ViewInjector<T extends ConvenientActivityMode> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails injection with this description when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // Debounced, so rapid repeat taps on back are suppressed before reaching onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                            ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
        target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
        view = finder.findRequiredView(source, R.id.listview_convenient, "field 'listview_convenient'");
        target.listview_convenient = finder.castView(view, R.id.listview_convenient, "field 'listview_convenient'");
    }

    /**
     * Nulls each reference set in inject.
     */
    @Override public void reset(T target) {
        target.img_common_back = null;
        target.tv_common_title = null;
        target.listview_convenient = null;
    }
}
