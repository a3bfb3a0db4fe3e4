package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

import java.util.List;

/**
 * data of the hotel order list calls (orderListNC, orderListHs, orderListAll).
 */
public class OrderList {

    private List<OrderItem> list;

    public List<OrderItem> getList() {
        return list;
    }
}
