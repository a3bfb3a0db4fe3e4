/*
 * Mutable holder for one rental row, filled field by field through setters from the rent list
 * reply. It mirrors the new-house row but carries a deal state in place of distance. price and
 * commentNum read 0 until set, and the text fields stay null.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 出租房列表项, filled from /api/house/rent/list result.content[].
 */
public class RentHouseList {
    /* 楼盘 / 房源 id */
    String houseID;
    /* 名称 */
    String name;
    /* 地址 */
    String location;
    /* 价格 */
    double price;
    /* 装修程度 code */
    String summary;
    /* 评分 */
    String score;
    /* 评论数 */
    int commentNum;
    /* 图片地址 */
    String img;
    /* 成交状态, "yes" = 已成交 */
    String cjzt;

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the raw double. Formatting, such as dropping a trailing .0, is left to the view.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Score kept as text, as the server sends it.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Comment count. It is 0 for none and for a row never given one.
     */
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCjzt() {
        return cjzt;
    }

    public void setCjzt(String cjzt) {
        this.cjzt = cjzt;
    }
}
