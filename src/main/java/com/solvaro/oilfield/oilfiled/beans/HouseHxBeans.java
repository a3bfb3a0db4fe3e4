/*
 * Pairs a text field and a URL string, each with a plain getter and setter; both are null until
 * set.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class HouseHxBeans {
    String conttent;
    String url;

    public String getConttent() {
        return conttent;
    }

    public void setConttent(String conttent) {
        this.conttent = conttent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
