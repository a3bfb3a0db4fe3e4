package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 家政服务类型 (/api/wiferyType/list result[]: id, code, title, image). isJzOrOhter is 0 for a
 * 家政 type. Serializable: a list of them travels in a Bundle.
 */
public class JBean implements Serializable {
    String id;
    String code;
    String name;
    String icon;
    int isJzOrOhter;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsJzOrOhter(int isJzOrOhter) {
        this.isJzOrOhter = isJzOrOhter;
    }
}
