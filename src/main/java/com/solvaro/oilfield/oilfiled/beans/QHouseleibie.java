/*
 * Wraps a string-to-string map that starts empty; the field shares the class name, and the setter
 * swaps the reference.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class QHouseleibie {
    Map<String, String> QHouseleibie = new HashMap<>();

    public Map<String, String> getQHouseleibie() {
        return QHouseleibie;
    }

    public void setQHouseleibie(Map<String, String> QHouseleibie) {
        this.QHouseleibie = QHouseleibie;
    }
}
