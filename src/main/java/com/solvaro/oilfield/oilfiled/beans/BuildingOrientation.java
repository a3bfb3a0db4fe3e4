/*
 * Wraps one string-to-string map that starts empty; the setter swaps in the caller's map rather
 * than copying it.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class BuildingOrientation {
    Map<String, String> orientation = new HashMap<>();

    public Map<String, String> getOrientation() {
        return orientation;
    }

    public void setOrientation(Map<String, String> orientation) {
        this.orientation = orientation;
    }
}
