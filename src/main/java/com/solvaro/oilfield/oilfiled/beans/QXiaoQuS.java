/*
 * Holds a two-dimensional CommunityBean array that is never null after construction unless setXiao
 * is given null.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.lang.reflect.Array;

public class QXiaoQuS {
    CommunityBean[][] xiao;

    public QXiaoQuS() {
        // Dimensions 1,1 give a CommunityBean[1][1] whose single cell is null until it is filled.
        xiao=(CommunityBean[][]) Array.newInstance(CommunityBean.class,1,1);
    }

    public CommunityBean[][] getXiao() {
        return xiao;
    }

    public void setXiao(CommunityBean[][] xiao) {
        this.xiao = xiao;
    }
}
