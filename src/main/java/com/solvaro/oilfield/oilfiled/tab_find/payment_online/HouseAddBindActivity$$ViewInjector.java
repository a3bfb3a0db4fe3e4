/*
 * Binds HouseAddBindActivity's title and building list to its fields, and routes list taps and the
 * back button to its handlers. The building list is stored on the target and also gets an item
 * listener, which passes only the tapped position to target.onItemClick. The back view gets a
 * debouncing listener that calls target.onClick. reset nulls the two fields but leaves both
 * listeners in place.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HouseAddBindActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.payment_online.HouseAddBindActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
        target.title = finder.castView(view, R.id.title_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.tab_list, "field 'tabList' and method 'onItemClick'");
        target.tabList = finder.castView(view, R.id.tab_list, "field 'tabList'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // p2 is the adapter position, the same index the activity uses for its
                        // building list and its fragment list.
                        target.onItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override public void reset(T target) {
        target.title = null;
        target.tabList = null;
    }
}
