/*
 * Keeps one list of CommunityBean, which starts empty; the getter and setter share the list by
 * reference.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

public class QSheQ_XiaoQu {
    ArrayList<CommunityBean> xiaoQu=new ArrayList<>();

    public ArrayList<CommunityBean> getXiaoQu() {
        return xiaoQu;
    }

    public void setXiaoQu(ArrayList<CommunityBean> xiaoQu) {
        this.xiaoQu = xiaoQu;
    }
}
