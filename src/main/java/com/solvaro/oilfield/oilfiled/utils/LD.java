package com.solvaro.oilfield.oilfiled.utils;

import android.util.Log;

/**
 * Short names for the log levels, all under the tag "LD".
 */
public class LD {
    private static final String TAG = "LD";

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void W(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void D(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void V(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
