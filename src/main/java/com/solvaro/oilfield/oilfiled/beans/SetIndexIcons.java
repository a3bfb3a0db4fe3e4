package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 首页模块图标: the built-in entries (name, icon, screen to open, whether it needs a login, tag =
 * moduleType) that /api/moduleSort/list then overwrites with the server's order and settings.
 */
public class SetIndexIcons implements Serializable {
    /* server module id (moduleSort id) */
    int id;
    int ids;
    String name;
    /* built-in drawable */
    int icon;
    /* activity the icon opens */
    Class intentClass;
    /* true: the module needs a logged-in user */
    boolean isLoding;
    /* moduleType this built-in entry stands for */
    String tag;
    String attrModule;
    String moduleID;
    /* server icon path, "" for the built-in icon */
    String picPath;
    String moduleUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Class getIntentClass() {
        return intentClass;
    }

    public void setIntentClass(Class intentClass) {
        this.intentClass = intentClass;
    }

    public boolean isLoding() {
        return isLoding;
    }

    public void setIsLoding(boolean isLoding) {
        this.isLoding = isLoding;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAttrModule() {
        return attrModule;
    }

    public void setAttrModule(String attrModule) {
        this.attrModule = attrModule;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }
}
