/*
 * Wraps an array of MyCollectActivityList entries; it is null until setContent is called.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class MyCollectActivityResult {
    private MyCollectActivityList[] content;

    public MyCollectActivityList[] getContent() {
        return content;
    }

    public void setContent(MyCollectActivityList[] content) {
        this.content = content;
    }
}
