package com.solvaro.oilfield.oilfiled.beans;

/**
 * 类别字典项 (typeId{code, val}): code is sent to the server, val is shown.
 */
public class Typeid {
    private String code;
    private String val;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
