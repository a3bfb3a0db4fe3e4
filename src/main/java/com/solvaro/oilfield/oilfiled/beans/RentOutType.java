/*
 * Wraps a code-to-label map for rent types. setMap swaps in the caller's map, and getMap returns
 * that same object, not a copy.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * 出租类型字典 (house_rent_type): code -> val.
 */
public class RentOutType {
    Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
