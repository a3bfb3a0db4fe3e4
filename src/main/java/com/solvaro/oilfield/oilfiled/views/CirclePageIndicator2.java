package com.solvaro.oilfield.oilfiled.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's page indicator; it behaves like {@link CirclePageIndicator}.
 */
public class CirclePageIndicator2 extends CirclePageIndicator {

    public CirclePageIndicator2(Context context) {
        super(context);
    }

    public CirclePageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
