package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reference to a 社区 or 小区 by id, as sent in a release ({"id": 3}).
 */
public class Qu {
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
