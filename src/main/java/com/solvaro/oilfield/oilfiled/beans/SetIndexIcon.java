/*
 * Serializable holder for one list of SetIndexIcons that starts empty and is shared by reference
 * through the accessors.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class SetIndexIcon implements Serializable {

    /**
     * ArrayList serializes its elements, so every SetIndexIcons added must be Serializable too.
     */
    ArrayList<SetIndexIcons> ar = new ArrayList<SetIndexIcons>();

    public ArrayList<SetIndexIcons> getAr() {
        return ar;
    }

    public void setAr(ArrayList<SetIndexIcons> ar) {
        this.ar = ar;
    }
}
