/*
 * Gson target for one row of the second-hand house list. It has only getters, so the parser fills
 * fields by JSON name. The nested id, estate and image batch stay null when absent, and price and
 * layout stay as text codes for the caller to format or look up.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 二手房列表项 (/api/house/old/list result.content[]).
 */
public class SecondHandHouseList {
    /* id, 评分 and 评论数 */
    private Ids id;
    private String title;
    /* 小区 */
    private Shequ xiaoQU;
    /* 现价 (万元) */
    private String presentPrice;
    /* 标签 */
    private String tag;
    /* 成交状态, "yes" = 已成交 */
    private String cjzt;
    /* 户型 code (house_layout) */
    private String huxing;
    /* 图片组 */
    private SecondHandHouseBathId bathId0;

    public Ids getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Shequ getXiaoQU() {
        return xiaoQU;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getTag() {
        return tag;
    }

    public String getCjzt() {
        return cjzt;
    }

    public String getHuxing() {
        return huxing;
    }

    public SecondHandHouseBathId getBathId0() {
        return bathId0;
    }
}
