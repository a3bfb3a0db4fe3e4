package com.solvaro.oilfield.oilfiled.beans;

/**
 * 社区 / 小区 object of a listing (sheQu{name}, xiaoQU{name}).
 */
public class Shequ {
    private String name;

    public String getName() {
        return name;
    }
}
