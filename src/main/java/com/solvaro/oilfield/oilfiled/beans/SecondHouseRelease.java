/*
 * Collects the form values of a second-hand house listing through setters only, for Gson to write
 * as JSON. Most fields are boxed or String, so anything never set stays null and is dropped from
 * the output. bathId0 is a primitive int, so it always appears, as 0 when no image batch was
 * given. sheQu and xiaoQU are written as nested objects that hold only an id.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 二手房发布: Gson writes it as the "oldhouse" parameter of /api/house/old/save. Unset
 * (null) fields are left out of the JSON.
 */
public class SecondHouseRelease {
    /* 标题 */
    private String title;
    /* 地址 */
    private String address;
    /* 面积 */
    private Integer area;
    /* 图片组 batch id */
    private int bathId0;
    /* 产权 */
    private String chanQuan;
    /* 朝向 code */
    private Integer chaoXiang;
    /* 竣工年份 */
    private String completionYear;
    /* 装修程度 code */
    private String decorate;
    /* 介绍 */
    private String introduction;
    /* 户型 code */
    private Integer huxing;
    /* 联系人 */
    private String linkman;
    /* 所在楼层 */
    private String louCeng;
    /* 总楼层 */
    private String totalCeng;
    /* 周边商业 */
    private String mapCommerce;
    /* 周边教育 */
    private String mapEducation;
    /* 周边医疗 */
    private String mapMedical;
    /* 周边交通 */
    private String mapTraffic;
    /* 纬度, left out when no point was picked */
    private Double lat;
    /* 经度 */
    private Double lng;
    /* 原价 (万元) */
    private Double originalPrice;
    /* 现价 (万元) */
    private Double presentPrice;
    /* 物业费 */
    private String propertyFee;
    /* 社区 */
    private Qu sheQu;
    /* 小区 */
    private Qu xiaoQU;
    /* 标签 */
    private String tag;
    /* 联系电话 */
    private String tel;
    /* 房屋类型 code (house_old_type) */
    private String type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Area as a whole number. A null leaves the key out.
     */
    public void setArea(Integer area) {
        this.area = area;
    }

    /**
     * Takes a primitive, so there is no way to mark the batch as absent.
     */
    public void setBathId0(int bathId0) {
        this.bathId0 = bathId0;
    }

    public void setChanQuan(String chanQuan) {
        this.chanQuan = chanQuan;
    }

    public void setChaoXiang(Integer chaoXiang) {
        this.chaoXiang = chaoXiang;
    }

    public void setCompletionYear(String completionYear) {
        this.completionYear = completionYear;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setHuxing(Integer huxing) {
        this.huxing = huxing;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLouCeng(String louCeng) {
        this.louCeng = louCeng;
    }

    public void setTotalCeng(String totalCeng) {
        this.totalCeng = totalCeng;
    }

    public void setMapCommerce(String mapCommerce) {
        this.mapCommerce = mapCommerce;
    }

    public void setMapEducation(String mapEducation) {
        this.mapEducation = mapEducation;
    }

    public void setMapMedical(String mapMedical) {
        this.mapMedical = mapMedical;
    }

    public void setMapTraffic(String mapTraffic) {
        this.mapTraffic = mapTraffic;
    }

    /**
     * Takes a primitive double that is boxed into the Double field. After any call, lat is
     * non-null and will be written, even when the value is 0.0.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Boxes the same way as setLat. Call both or neither, or the JSON carries only one coordinate.
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Prices are boxed so that an empty form field can stay null. A price of 120.0 is written as
     * 120.0, in 万元.
     */
    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(Double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    /**
     * Pass a Qu built with setId. Gson writes it as {"id": n}, and a Qu with no id is written as
     * {}.
     */
    public void setSheQu(Qu sheQu) {
        this.sheQu = sheQu;
    }

    public void setXiaoQU(Qu xiaoQU) {
        this.xiaoQU = xiaoQU;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
