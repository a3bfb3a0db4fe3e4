/*
 * Wraps a code-to-label map for rent payment types. getMap hands out the live map, so edits to it
 * change this bean.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * 租金支付方式字典 (house_rent_pay_type): code -> val.
 */
public class PayTypeBean {
    Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
