/*
 * Wraps a string-to-string map that starts empty; the setter replaces the reference instead of
 * merging.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

//装修状况
public class HouseZXState {
    Map<String,String > zxstate=new HashMap<>();

    public Map<String, String> getZxstate() {
        return zxstate;
    }

    public void setZxstate(Map<String, String> zxstate) {
        this.zxstate = zxstate;
    }
}
