package com.solvaro.oilfield.oilfiled;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Take the place of Robolectric's own TabHost shadows, which add the tab indicators to the host
 * instead of its TabWidget: with these empty ones the platform's TabHost runs as it is.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
