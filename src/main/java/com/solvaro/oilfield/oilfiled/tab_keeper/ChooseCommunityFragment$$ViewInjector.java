/*
 * Binds ChooseCommunityFragment's annotated fields to views from the given source: inject looks up
 * each view by id, casts it into its field and wires the community-all view's clicks to the
 * fragment's onClick, and reset nulls the fields again.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ChooseCommunityFragment$$ViewInjector<T extends ChooseCommunityFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, so the layout
        // must contain this view.
        view = finder.findRequiredView(source, R.id.tv_community_all, "field 'tv_community_all' and method 'onClick'");
        target.tv_community_all = finder.castView(view, R.id.tv_community_all, "field 'tv_community_all'");
        // The debouncing listener suppresses rapid repeat taps before they reach target.onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                            ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.listPicker, "field 'listPicker'");
        target.listPicker = finder.castView(view, R.id.listPicker, "field 'listPicker'");
    }

    /**
     * Clears the view references so the fragment no longer holds the old views.
     */
    @Override public void reset(T target) {
        target.tv_community_all = null;
        target.listPicker = null;
    }
}
