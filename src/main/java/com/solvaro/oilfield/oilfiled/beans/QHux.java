/*
 * Wraps one list of CommunityBean that starts empty; the getter hands out that same list, so a
 * caller's edits show up here.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

public class QHux {
    ArrayList<CommunityBean> hux=new ArrayList<>();

    public ArrayList<CommunityBean> getHux() {
        return hux;
    }

    public void setHux(ArrayList<CommunityBean> hux) {
        this.hux = hux;
    }
}
