package com.solvaro.oilfield.oilfiled.beans;

/**
 * 一条便民服务项 (/api/service/list: id, name, url, appIcon), also used for the
 * house_rent_facility dictionary (id = code, name = val).
 */
public class BMessage {
    String id;
    String name;
    String url;
    String appIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
