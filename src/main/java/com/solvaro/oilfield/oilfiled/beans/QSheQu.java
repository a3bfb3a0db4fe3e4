/*
 * Carries a CommunityBean list plus a separate int count; nothing here ties acb_size to
 * acb.size().
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

public class QSheQu {
    ArrayList<CommunityBean> acb = new ArrayList<>();
    /**
     * Starts at 0 even though acb starts empty, so whoever fills the list must also set this
     * count.
     */
    int acb_size;

    public ArrayList<CommunityBean> getAcb() {
        return acb;
    }

    public void setAcb(ArrayList<CommunityBean> acb) {
        this.acb = acb;
    }

    public int getAcb_size() {
        return acb_size;
    }

    public void setAcb_size(int acb_size) {
        this.acb_size = acb_size;
    }
}
