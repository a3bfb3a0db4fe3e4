/*
 * A ListView that ignores the height limit its parent passes, so it measures itself tall enough to
 * lay out every row.
 */
package com.solvaro.oilfield.oilfiled.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView {

    public CustomListView(Context context){

        super(context);

    }

    public CustomListView(Context context, AttributeSet attrs){

        super(context, attrs);

    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle){

        super(context, attrs, defStyle);

    }

    /**
     * MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to fit
     * the remaining 30 bits.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){


        //重新设置了heightMeasureSpec参数的值，这样设置以后ListView就可以完整的显示了
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightSpec);

    }

}
