/*
 * Serializable record for one flea-market item. It holds string fields for ID, image, title,
 * location, quality, origin, count, purchase date, address, two phones, content, user ID and tag,
 * plus the cjzt and xxfl strings, a double price and an ArrayList of image URLs. Apart from
 * toString, every method is a plain getter or setter with no validation. Because it is
 * Serializable, an instance can be put into an Intent or Bundle extra, and the ArrayList field is
 * serializable as well. fleaMarkerID, addres, tel, telPer, content, comUserId, iamgeUrl and
 * doctordetals are package-private; the rest are private.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 跳蚤列表
 */
public class FleaMarketList implements Serializable {
    /**
     * 跳蚤市场ID
     */
    String fleaMarkerID;
    /**
     * 头像
     */
    private String img;
    /**
     * 标题
     */
    private String title;
    /**
     * 新旧程度
     */
    private String location;
    /**
     * 新、旧
     */
    private String quality;
    /**
     * 价格
     */
    private double price;
    /**
     * No Javadoc. It has a getter and setter, but toString leaves it out, as it does xxfl.
     */
    private String cjzt;

    public String getXxfl() {
        return xxfl;
    }

    public void setXxfl(String xxfl) {
        this.xxfl = xxfl;
    }

    private String xxfl;
    /**
     * 产地
     */
    private String scrop;
    /**
     * Held as text, so a count arrives as a string such as "3" and nothing here parses it.
     */
    private String num;

    /**
     * 购买时间
     */
    private String purchaseDate;

    /**
     * 地址
     */
    String addres;
    /*
    *电话
    */
    String tel;
    /**
     * 电话2
     */
    String telPer;
    /**
     * 卖家
     */
    String content;

    /**
     * 用户id
     */
    String comUserId;

    public String getComUserId() {
        return comUserId;
    }

    public void setComUserId(String comUserId) {
        this.comUserId = comUserId;
    }

    /**
     * 跳蚤图片
     */
    ArrayList<String> iamgeUrl = new ArrayList<>();
    /**
     * 标签
     */
    String doctordetals;

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    /**
     * Returns the list itself, not a copy, so adding URLs through the result changes this listing.
     */
    public ArrayList<String> getIamgeUrl() {
        return iamgeUrl;
    }

    /**
     * Keeps the given reference. Passing null makes getIamgeUrl return null and makes toString
     * print iamgeUrl=null.
     */
    public void setIamgeUrl(ArrayList<String> iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelPer() {
        return telPer;
    }

    public void setTelPer(String telPer) {
        this.telPer = telPer;
    }

    public String getScrop() {
        return scrop;
    }

    public void setScrop(String scrop) {
        this.scrop = scrop;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFleaMarkerID() {
        return fleaMarkerID;
    }

    public void setFleaMarkerID(String fleaMarkerID) {
        this.fleaMarkerID = fleaMarkerID;
    }

    public String getDoctordetals() {
        return doctordetals;
    }

    public void setDoctordetals(String doctordetals) {
        this.doctordetals = doctordetals;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Concatenation uses Double.toString, so setPrice(12) shows as price=12.0 in toString.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCjzt() {
        return cjzt;
    }

    public void setCjzt(String cjzt) {
        this.cjzt = cjzt;
    }


    @Override
    public String toString() {
        // Covers every field except cjzt and xxfl. Strings are quoted, while price and the URL
        // list print bare, e.g. price=12.0, iamgeUrl=[a.jpg].
        return "FleaMarketList{" +
                "fleaMarkerID='" + fleaMarkerID + '\'' +
                ", img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", location='" + location + '\'' +
                ", quality='" + quality + '\'' +
                ", price=" + price +
                ", scrop='" + scrop + '\'' +
                ", num='" + num + '\'' +
                ", purchaseDate='" + purchaseDate + '\'' +
                ", addres='" + addres + '\'' +
                ", tel='" + tel + '\'' +
                ", telPer='" + telPer + '\'' +
                ", content='" + content + '\'' +
                ", comUserId='" + comUserId + '\'' +
                ", iamgeUrl=" + iamgeUrl +
                ", doctordetals='" + doctordetals + '\'' +
                '}';
    }
}
