/*
 * Binds HouseAddBindFragment's house list to its field and forwards each row tap, as the position
 * alone, to target.onItemClick. reset nulls the field but leaves the item listener on the list
 * view.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class HouseAddBindFragment$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.payment_online.HouseAddBindFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The house_list id must exist in the fragment layout, or findRequiredView throws an
        // exception naming the field.
        view = finder.findRequiredView(source, R.id.house_list, "field 'house_list' and method 'onItemClick'");
        target.house_list = finder.castView(view, R.id.house_list, "field 'house_list'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        target.onItemClick(p2);
                    }
                });
    }

    @Override public void reset(T target) {
        target.house_list = null;
    }
}
