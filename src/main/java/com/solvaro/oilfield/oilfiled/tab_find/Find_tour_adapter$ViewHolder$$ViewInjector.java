/*
 * Binds the four views of one condition row onto a Find_tour_adapter.ViewHolder and clears them
 * again on reset. Each id must be present in the row layout with the matching view type, or inject
 * throws before the holder can be used.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class Find_tour_adapter$ViewHolder$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.Find_tour_adapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.conditions_min, "field 'conditionsMin'");
        target.conditionsMin = (TextView) finder.castView(view, R.id.conditions_min, "field 'conditionsMin'");
        view = finder.findRequiredView(source, R.id.conditions_line, "field 'conditionsLine'");
        target.conditionsLine = (TextView) finder.castView(view, R.id.conditions_line, "field 'conditionsLine'");
        view = finder.findRequiredView(source, R.id.conditions_max, "field 'conditionsMax'");
        target.conditionsMax = (TextView) finder.castView(view, R.id.conditions_max, "field 'conditionsMax'");
        view = finder.findRequiredView(source, R.id.conditisons_ll, "field 'conditisonsLl'");
        target.conditisonsLl = (LinearLayout) finder.castView(view, R.id.conditisons_ll, "field 'conditisonsLl'");
    }

    /**
     * reset nulls exactly the fields that inject set, so the holder no longer refers to the row's
     * views.
     */
    @Override public void reset(T target) {
        target.conditionsMin = null;
        target.conditionsLine = null;
        target.conditionsMax = null;
        target.conditisonsLl = null;
    }
}
