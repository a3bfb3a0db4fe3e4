package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

import android.content.Context;
import android.util.AttributeSet;

import com.solvaro.oilfield.oilfiled.views.CustomListView;

/**
 * A list inside a ScrollView that shows all its rows. views.CustomListView already does the
 * measuring; this name is the one the hotel screens use.
 */
public class ListViewForScrollView extends CustomListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
