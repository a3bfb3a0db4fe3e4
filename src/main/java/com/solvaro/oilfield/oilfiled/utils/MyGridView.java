/*
 * GridView that asks to be as tall as its rows need, so it shows every item instead of scrolling
 * within a fixed height; the constructors only forward to GridView.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits, so
     * the size must fit in 30 bits.
     */
    @Override
       protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

           // Measure with the largest possible height so every row is laid out
           int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

           super.onMeasure(widthMeasureSpec, expandSpec);

       }




}
