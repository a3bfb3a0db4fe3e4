/*
 * Binds the views of ActivityGreenStay's layout to the activity's fields and sends clicks on three
 * of them to its onClick, while reset clears those fields again. inject looks up each required
 * view by id in source, casts it to the field's type and, for clickable views, installs a
 * DebouncingOnClickListener that forwards to target.onClick. inject must run before the activity
 * touches the fields, and reset afterwards drops the view references.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityGreenStay$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityGreenStay> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener; the description string goes into the
        // failure message if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.green_ll_addr, "field 'llAddr' and method 'onClick'");
        target.llAddr = finder.castView(view, R.id.green_ll_addr, "field 'llAddr'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap opens the next screen only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View v
                ) {
                    target.onClick(v);
                }
            });
        // tvAddr and etKey take no click handler, so they are only looked up and cast.
        target.tvAddr = finder.castView((View) finder.findRequiredView(source, R.id.green_tv_addr, "field 'tvAddr'"), R.id.green_tv_addr, "field 'tvAddr'");
        target.etKey = finder.castView((View) finder.findRequiredView(source, R.id.green_et_key, "field 'etKey'"), R.id.green_et_key, "field 'etKey'");
        view = finder.findRequiredView(source, R.id.green_ll_order, "field 'llOrder' and method 'onClick'");
        target.llOrder = finder.castView(view, R.id.green_ll_order, "field 'llOrder'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View v
                ) {
                    target.onClick(v);
                }
            });
        view = finder.findRequiredView(source, R.id.green_tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.green_tv_search, "field 'tvSearch'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View v
                ) {
                    target.onClick(v);
                }
            });
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds its views.
     */
    @Override public void reset(T target) {
        target.llAddr = null;
        target.tvAddr = null;
        target.etKey = null;
        target.llOrder = null;
        target.tvSearch = null;
    }
}
