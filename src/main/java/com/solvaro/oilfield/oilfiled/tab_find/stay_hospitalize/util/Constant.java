/*
 * Display labels for room types and order states, held in arrays so that a numeric position
 * selects each label.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

public class Constant {
    public static String[] roomtypes = new String[]{"标准房", "单人间", "双人间", "高级房", "商务房"};

    public static String[] orderStates = new String[]{"等待商家接单", "入住中", "离店", "已评价", "订单关闭", "未付款", "商家已接单", "等待导医确认"};
}
