package com.solvaro.oilfield.oilfiled.beans;

/**
 * 字典项 (dictInstancesByDictCode entry): code and its display name (val).
 */
public class DctionaryBean {
    String code;
    String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
