/*
 * Binds the title, back arrow and list view of ActivityHotelList's layout to its fields by id. No
 * click handlers are installed here; the activity sets its own listeners. reset nulls the same
 * three fields.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityHotelList$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityHotelList> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'title'"), R.id.tv_common_title, "field 'title'");
        target.back = finder.castView((View) finder.findRequiredView(source, R.id.back_jt, "field 'back'"), R.id.back_jt, "field 'back'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
    }

    @Override public void reset(T target) {
        target.title = null;
        target.back = null;
        target.listView = null;
    }
}
