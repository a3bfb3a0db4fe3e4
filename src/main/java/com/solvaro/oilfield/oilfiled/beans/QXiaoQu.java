/*
 * Maps String keys to lists of CommunityModel in a HashMap that starts empty; putting an existing
 * key replaces that key's list.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QXiaoQu {
    Map<String,ArrayList<CommunityModel>> xiaoqu=new HashMap<>();

    public Map<String, ArrayList<CommunityModel>> getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(Map<String, ArrayList<CommunityModel>> xiaoqu) {
        this.xiaoqu = xiaoqu;
    }
}
