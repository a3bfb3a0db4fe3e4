/*
 * Holds a raw Map, so keys and values are untyped and readers must cast them.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class HouseXSState {
    Map state = new HashMap<>();

    public Map getState() {
        return state;
    }

    public void setState(Map state) {
        this.state = state;
    }
}
