/*
 * Binds the house management screen's title, "menu" label and house list into a
 * PayHouseManagerActivity, looking each view up by id and casting it to its field's type. The menu
 * label and the back button both get debouncing listeners that call target.onClick. reset nulls
 * the three view fields and leaves the listeners on their views.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class PayHouseManagerActivity$$ViewInjector<T extends PayHouseManagerActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title'"), R.id.title_text, "field 'title'");
        // The menu view serves as both a field and a click target, so it is found once and reused.
        View view = (View) finder.findRequiredView(source, R.id.title_menu, "field 'menu' and method 'onClick'");
        target.menu = (TextView) finder.castView(view, R.id.title_menu, "field 'menu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.house_list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.house_list, "field 'house_list'"), R.id.house_list, "field 'house_list'");
        ((View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Only the fields are cleared; the back button's listener has no field to clear.
     */
    @Override
    public void reset(T target) {
        target.title = null;
        target.menu = null;
        target.house_list = null;
    }
}
