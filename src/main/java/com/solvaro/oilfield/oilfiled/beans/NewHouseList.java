/*
 * Mutable holder for one new-house row, filled field by field through setters from the list reply.
 * price and commentNum read 0 until set, and the text fields stay null, except distance.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 新房列表项, filled from /api/house/new/list result.content[].
 */
public class NewHouseList {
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
    /* 距离 (no server field sets it yet) */
    String distance = "";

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The score is text, so any number format the server sends is kept as it is.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Comment count. It is 0 both for no comments and for a row where it was never set.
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

    /**
     * No setter exists for this field. It starts as an empty string rather than null, unlike the
     * other text fields.
     */
    public String getDistance() {
        return distance;
    }
}
