/*
 * Wraps an array of MyPublishActivityBeanList entries; the array is null until setContent is
 * called.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class MyPublishActivityResulr {

    private MyPublishActivityBeanList[] content;

    public MyPublishActivityBeanList[] getContent() {
        return content;
    }

    public void setContent(MyPublishActivityBeanList[] content) {
        this.content = content;
    }
}
