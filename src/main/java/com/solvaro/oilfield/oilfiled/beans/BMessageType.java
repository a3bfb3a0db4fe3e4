/*
 * Holds a list of BMessage items that starts empty; the setter replaces the list reference itself.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

public class BMessageType {
    ArrayList<BMessage> bm_array=new ArrayList<>();

    public ArrayList<BMessage> getBm_array() {
        return bm_array;
    }

    public void setBm_array(ArrayList<BMessage> bm_array) {
        this.bm_array = bm_array;
    }
}
