// Stand-in for the Baidu map SDK's SDKInitializer (the native map engine and its key check can't
// run here): it only keeps the application context, which BitmapDescriptorFactory.fromResource
// needs to load pictures.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    /** Keeps the application context; no map engine is started and no key is checked. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return appContext;
    }
}
