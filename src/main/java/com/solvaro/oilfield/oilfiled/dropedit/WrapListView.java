/*
 * Makes a ListView as wide as its widest measured child row instead of the width its parent
 * offers, keeping the height the ListView computed.
 */
package com.solvaro.oilfield.oilfiled.dropedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapListView extends ListView {
    private int mWidth = 0;

    public WrapListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public WrapListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredHeight = getMeasuredHeight();
        measureChildren(i, i2);
        // mWidth is a running maximum that only grows across passes: once a 300px row is measured
        // the list stays 300px wide after narrower rows replace it, unless setListWidth sets it
        // again.
        for (int i3 = 0; i3 < getChildCount(); i3++) {
            int measuredWidth = getChildAt(i3).getMeasuredWidth();
            if (this.mWidth < measuredWidth) {
                this.mWidth = measuredWidth;
            }
        }
        setMeasuredDimension(this.mWidth, measuredHeight);
    }

    protected void setListWidth(int i) {
        this.mWidth = i;
        System.out.println("setWidth");
    }
}
