/*
 * Holds a list of BMessage options that starts empty; the setter replaces the whole list.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

/**
 * 生活缴费项目选择类
 */
public class OptionSelectedBean {
    ArrayList<BMessage> abm=new ArrayList<>();

    public ArrayList<BMessage> getAbm() {
        return abm;
    }

    public void setAbm(ArrayList<BMessage> abm) {
        this.abm = abm;
    }
}
