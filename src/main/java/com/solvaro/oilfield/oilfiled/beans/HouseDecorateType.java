/*
 * Wraps a code-to-label map. setMap replaces the whole map instead of merging into the empty
 * default.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * 装修程度字典 (house_decorate_type): code -> val.
 */
public class HouseDecorateType {
    Map<String, String> map = new HashMap<>();

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
