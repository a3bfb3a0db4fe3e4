/*
 * Serializable id holder with an int id, an area stored as a double and a string count, each with
 * a plain getter and setter. Unset values read as 0, 0.0 and null.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

public class Ids implements Serializable {
    /*服务ID*/
    private int id;
    /*面积*/
    private double scrop;
    private String num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getScrop() {
        return scrop;
    }

    public void setScrop(double scrop) {
        this.scrop = scrop;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
