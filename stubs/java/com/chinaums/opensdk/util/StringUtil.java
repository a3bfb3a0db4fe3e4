// Stand-in for the UMS open SDK's StringUtil.
package com.chinaums.opensdk.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** Not null and not only whitespace. */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
