/*
 * Holds a user phone, a house id and a data count as public fields, with a getter and setter for
 * each; it does not check or derive any value.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

public class CouponBean {
    public String userPhone;
    public String houseId;
    public int dataCount;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }
}
