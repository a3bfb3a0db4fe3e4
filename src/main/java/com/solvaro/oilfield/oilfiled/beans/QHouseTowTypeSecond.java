/*
 * Same shape as QHouseTowType: a CommunityBean list that starts empty, with a replacing setter.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

/**
 * 3居 5居
 */
public class QHouseTowTypeSecond {
    ArrayList<CommunityBean> hux = new ArrayList<>();

    public ArrayList<CommunityBean> getHux() {
        return hux;
    }

    public void setHux(ArrayList<CommunityBean> hux) {
        this.hux = hux;
    }
}
