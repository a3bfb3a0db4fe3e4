package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

/**
 * One house bound to the user (decrypted result of cxbdfw is a list of these).
 */
public class BindHouseBean {

    private String id;//绑定记录id，解除绑定时使用
    private String houseId;//房屋id
    private String communityname;//小区名
    private String houseNo;//房屋编号
    private String name;//房主姓名

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getCommunityname() {
        return communityname;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getName() {
        return name;
    }
}
