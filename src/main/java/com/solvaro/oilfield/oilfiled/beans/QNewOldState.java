/*
 * Holds a String-to-String map that starts empty; the getter returns that same map, and the setter
 * swaps in the caller's map without copying it.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class QNewOldState {
    Map<String, String>  newOldstate= new HashMap<String, String>();

    public Map<String, String> getNewOldstate() {
        return newOldstate;
    }

    public void setNewOldstate(Map<String, String> newOldstate) {
        this.newOldstate = newOldstate;
    }
}
