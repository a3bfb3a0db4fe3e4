/*
 * Binds the search screen's views to its fields and sends three buttons' clicks to its onClick,
 * using the source the ButterKnife finder searches. inject looks up each view by resource id,
 * casts it to the field's type and assigns it, and reset sets the four fields back to null.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HSHealthInfoSearchActivity$$ViewInjector<T extends HSHealthInfoSearchActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent, and castView
        // fails the same way when the view has another type, so a layout change shows up here.
        target.search_txt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'"), R.id.search_txt, "field 'search_txt'");
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.head_view = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'head_view'"), R.id.head_view, "field 'head_view'");
        View view;
        // One lookup serves both the field and the click listener, hence the combined description.
        view = (View) finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
        target.search_clears = (ImageView) finder.castView(view, R.id.search_clears, "field 'search_clears'");
        // The debouncing listener ignores clicks that follow too closely on an earlier one, so
        // onClick runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.search_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners set on the views stay attached.
        target.search_txt = null;
        target.listview = null;
        target.head_view = null;
        target.search_clears = null;
    }
}
