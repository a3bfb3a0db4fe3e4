package com.solvaro.oilfield.oilfiled.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.solvaro.oilfield.oilfiled.views.CustomListView;

/**
 * The comment list of the details screens, placed inside a ScrollView, showing all its rows.
 * views.CustomListView already does the measuring; this name is the one the details screens use.
 */
public class ListViewRuns extends CustomListView {

    public ListViewRuns(Context context) {
        super(context);
    }

    public ListViewRuns(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
