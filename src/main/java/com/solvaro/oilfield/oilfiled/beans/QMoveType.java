/*
 * Holds one String-to-String map that starts as an empty HashMap; the getter returns the live map,
 * and the setter replaces it by reference.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class QMoveType {
    Map<String, String> movestate= new HashMap<String, String>();

    public Map<String, String> getMovestate() {
        return movestate;
    }

    public void setMovestate(Map<String, String> movestate) {
        this.movestate = movestate;
    }
}
