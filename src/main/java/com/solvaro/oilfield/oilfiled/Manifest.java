/*
 * Holds one custom permission name as a string constant.
 */
package com.solvaro.oilfield.oilfiled;

public final class Manifest {
    public static final class permission {
        public static final String oilfiled = "getui.permission.GetuiService.com.ybon.oilfield.oilfiled";
    }
}
