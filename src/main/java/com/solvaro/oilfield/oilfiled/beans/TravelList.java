/*
 * Mutable holder for one tour row, filled field by field through setters. Most values are text as
 * shown, including days, rating and comment count. price is a double that reads 0 until set.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 旅游线路列表项, filled from the tour list's result.content[].
 */
public class TravelList {
    String id;
    String title;
    /* 类型 (typeId.val) */
    String type;
    /* 天数 */
    String days;
    /**
     * Price as a double. It is 0.0 both for free tours and for rows never given a price.
     */
    double price;
    String img;
    /* 发布商家地址 */
    String add;
    /* 发布日期 */
    String date;
    /* 评分 */
    String srose;
    /* 评论数 */
    String num;
    /* 游览景点 */
    String scenicSpot;
    /* 行程安排 */
    String arrange;

    public String getId() {
        return id;
    }

    /**
     * id stays text, so ids with leading zeros or non-digits are kept intact.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSrose() {
        return srose;
    }

    /**
     * srose holds the rating as text, so no rounding happens in this class.
     */
    public void setSrose(String srose) {
        this.srose = srose;
    }

    public String getNum() {
        return num;
    }

    /**
     * num is the comment count as text. An empty or null value is passed through unchanged.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public void setScenicSpot(String scenicSpot) {
        this.scenicSpot = scenicSpot;
    }

    public void setArrange(String arrange) {
        this.arrange = arrange;
    }
}
