package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

public class DoubleClickUtil {
    private static long lastClickTime;

    // A click within one second of the last accepted click counts as fast.
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
