/*
 * Holds one CommunityBean list that starts empty; the accessors expose and replace it by
 * reference.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

public class QTrade_way {
    ArrayList<CommunityBean> acb=new ArrayList<>();

    public ArrayList<CommunityBean> getAcb() {
        return acb;
    }

    public void setAcb(ArrayList<CommunityBean> acb) {
        this.acb = acb;
    }
}
