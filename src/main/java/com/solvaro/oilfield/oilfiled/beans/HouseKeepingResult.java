/*
 * Wraps an array of HouseKeepingList entries; it stays null until setContent is called.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class HouseKeepingResult {
    private HouseKeepingList[] content;

    public HouseKeepingList[] getContent() {
        return content;
    }

    public void setContent(HouseKeepingList[] content) {
        this.content = content;
    }
}
