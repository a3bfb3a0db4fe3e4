package com.solvaro.oilfield.oilfiled.beans;

/**
 * 新版本信息 (/api/public/app/curversion): version name, version code, apk url and change log.
 * utils.UpdateAppManager.getUpdataInfo fills it with the setters.
 */
public class UpdataInfo {
    String version;
    int versionCode;
    String url;
    String description;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
