/*
 * Binds HouseAddSelEstateActivity's title text, estate list and search view from the layout into
 * the activity's fields. It also routes list item taps and back-button clicks to the activity's
 * onItemClick and onClick. inject must run after the layout is in place, and reset clears the
 * three fields again.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class HouseAddSelEstateActivity$$ViewInjector<T extends HouseAddSelEstateActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView(finder.findRequiredView(source, R.id.title_text, "field 'title'"), R.id.title_text, "field 'title'");
        View view;
        // The description names both the field and the method, so a missing view reports
        // everything that depended on it.
        view = finder.findRequiredView(source, R.id.estate_list, "field 'estate_list' and method 'onItemClick'");
        target.estate_list =  finder.castView(view, R.id.estate_list, "field 'estate_list'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        target.searchView = finder.castView(finder.findRequiredView(source, R.id.search, "field 'searchView'"), R.id.search, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void reset(T target) {
        target.title = null;
        target.estate_list = null;
        target.searchView = null;
    }
}
