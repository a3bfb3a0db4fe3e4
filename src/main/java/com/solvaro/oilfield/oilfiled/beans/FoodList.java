/*
 * Holds one restaurant of the home list as Gson reads it. It has only getters, so the parser fills
 * every field from the JSON key of the same name, and nested objects stay null when the reply
 * leaves them out.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 餐厅列表项 (/api/restaurant/home result.content[]).
 */
public class FoodList {
    /* id, 评分 and 点评数 */
    private Ids id;
    private String name;
    /* 现价 */
    private String presentPrice;
    /* 原价 */
    private String originalPrice;
    /* 发布商家, its address is shown */
    private PublishUser createUser;
    /* 图片组 */
    private SecondHandHouseBathId batchId;

    public Ids getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public PublishUser getCreateUser() {
        return createUser;
    }

    public SecondHandHouseBathId getBatchId() {
        return batchId;
    }
}
