package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * One row of the hotel order lists. orderStatus indexes Constant.orderStates and roomType indexes
 * Constant.roomtypes, as in the order details.
 */
public class OrderItem {

    private String id;//订单id
    private String ordergoodsId;//订单商品id
    private String hotelname;//酒店名
    private String roomType;//房型
    private String days;//入住天数
    private String price;//金额
    private String orderStatus;//订单状态

    public String getId() {
        return id;
    }

    public String getOrdergoodsId() {
        return ordergoodsId;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getDays() {
        return days;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
