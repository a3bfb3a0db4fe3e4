/*
 * Both checks count an empty list as pullable either way; otherwise they compare the first or last
 * visible row against the list padding.
 */
package com.solvaro.oilfield.oilfiled.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that tells its PullToRefreshLayout when it is scrolled to the top or to the end.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // With no items both pulls are allowed, so an empty list can still refresh or load.
        if (getCount() == 0) {
            return true;
        }
        if (getFirstVisiblePosition() != 0 || getChildCount() == 0) {
            return false;
        }
        // The first row is at the top when its top is not above the top padding; a row partly
        // scrolled out makes this false.
        return getChildAt(0).getTop() >= getListPaddingTop();
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        if (getLastVisiblePosition() != getCount() - 1 || getChildCount() == 0) {
            return false;
        }
        View last = getChildAt(getChildCount() - 1);
        // The end is reached when the last row's bottom lies within the height minus the bottom
        // padding; with height 800, padding 0 and bottom 800 this returns true.
        return last.getBottom() <= getHeight() - getListPaddingBottom();
    }
}
