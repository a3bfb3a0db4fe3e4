/*
 * Binds views from MapAroundActivity's layout to the activity's fields and sends their clicks to
 * its single onClick(View) method. inject looks up each id in the given source. Views that back a
 * field are cast and stored, and views that react to taps get a debouncing click listener. reset
 * later sets the stored fields back to null. inject only works once the layout holding these ids
 * is in place, because every lookup is required.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * The type parameter lets one injector serve MapAroundActivity or any subclass, since every field
 * it writes is declared on MapAroundActivity.
 */
public class MapAroundActivity$$ViewInjector<T extends MapAroundActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The last argument only describes the binding for the error that findRequiredView raises
        // when the id is absent from source.
        view = finder.findRequiredView(source, R.id.bmapView_map_around_activity, "field 'bmapView_map_around_activity'");
        target.bmapView_map_around_activity = finder.castView(view, R.id.bmapView_map_around_activity, "field 'bmapView_map_around_activity'");
        // The header layout is both stored in a field and made clickable, so its description names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.layout_head_title, "field 'layout_head_title' and method 'onClick'");
        target.layout_head_title = finder.castView(view, R.id.layout_head_title, "field 'layout_head_title'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick, which tells the views apart by
                // their id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_menu, "field 'layout_menu'");
        target.layout_menu = finder.castView(view, R.id.layout_menu, "field 'layout_menu'");
        view = finder.findRequiredView(source, R.id.map_title, "field 'mapTitle' and method 'onClick'");
        target.mapTitle = finder.castView(view, R.id.map_title, "field 'mapTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.map_top_fangxiang, "field 'mapTopFangxiang'");
        target.mapTopFangxiang = finder.castView(view, R.id.map_top_fangxiang, "field 'mapTopFangxiang'");
        view = finder.findRequiredView(source, R.id.map_ll, "field 'map_ll'");
        target.map_ll = finder.castView(view, R.id.map_ll, "field 'map_ll'");
        // The back image and the menu items are looked up only to attach listeners. No field keeps
        // them, so reset has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.img_food_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_all, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_food, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_new_house, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_rent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_old_house, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_movie, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_map_menu_other, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    /**
     * Clears only the six stored fields. The click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.bmapView_map_around_activity = null;
        target.layout_head_title = null;
        target.layout_menu = null;
        target.mapTitle = null;
        target.mapTopFangxiang = null;
        target.map_ll = null;
    }
}
