/*
 * Holds one String-to-String map that starts empty; the field shares the class's own name, which
 * Java allows.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class QhousekeepingType {

    Map<String, String>QhousekeepingType =  new HashMap<String, String>();

    public Map<String, String> getQhousekeepingType() {
        return QhousekeepingType;
    }

    public void setQhousekeepingType(Map<String, String> qhousekeepingType) {
        // The parameter differs from the field only in case, so this plain assignment writes the
        // field without needing this.
        QhousekeepingType = qhousekeepingType;
    }
}
