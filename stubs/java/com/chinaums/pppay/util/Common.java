// Stand-in for the UMS pay plugin's Common helpers.
package com.chinaums.pppay.util;

public final class Common {

    private Common() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
