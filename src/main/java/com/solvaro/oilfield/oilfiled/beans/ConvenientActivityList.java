/*
 * Plain holder for one convenience-service entry, filled field by field through its setters.
 * filePath and createTime can be set but have no getter, so only id, name, url, appIcon and
 * needLogin can be read back.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 便民服务列表项 (/api/service/list?typeId=105). needLogin "1" means the service opens through
 * /api/service/getRedirectUrl with the user's credentials.
 */
public class ConvenientActivityList {
    String id;
    String name;
    String url;
    String filePath;
    String createTime;
    String appIcon;
    /**
     * Held as text, so a check for "1" is a string comparison, and a value the server leaves out
     * stays null.
     */
    String needLogin;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }
}
