/*
 * Binds the history screen's views into a PayHistoryListActivity. Each required view is looked up
 * by id in the source and cast to its field's type, with the description string identifying the
 * field in any error. Clicks on the date label and the back button are forwarded to target.onClick
 * through debouncing listeners.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class PayHistoryListActivity$$ViewInjector<T extends PayHistoryListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title'"), R.id.title_text, "field 'title'");
        target.his_list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.history_list, "field 'his_list'"), R.id.history_list, "field 'his_list'");
        // The date label is both stored in a field and given a click listener, so it is looked up
        // once and the same View is reused for both.
        View view = (View) finder.findRequiredView(source, R.id.sel_date, "field 'sel_date' and method 'onClick'");
        target.sel_date = (TextView) finder.castView(view, R.id.sel_date, "field 'sel_date'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field his_total is bound to the view id his_tatol; the id is used exactly as the
        // layout spells it.
        target.his_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.his_tatol, "field 'his_total'"), R.id.his_tatol, "field 'his_total'");
        ((View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Only the four view fields are cleared; the click listeners set in inject stay on their
     * views.
     */
    @Override
    public void reset(T target) {
        target.title = null;
        target.his_list = null;
        target.sel_date = null;
        target.his_total = null;
    }
}
