/*
 * Gson target for the reservation reply. The envelope carries success and msg, and data holds the
 * new order's id, goods id, order number and amount, which later payment and order calls need.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * Reply of o/appHotelOrder/reservation: {"success", "msg", "data": the new order}.
 */
public class ReservationResult {

    private boolean success;
    private String msg;
    private Reservation data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Reservation getData() {
        return data;
    }

    /**
     * All fields are strings. money stays in the text form the server sent and is not parsed.
     */
    public static class Reservation {
        private String orderid;//订单id
        private String money;//金额
        private String ordernum;//订单编号
        private String ordergoodsid;//订单商品id

        public String getOrderid() {
            return orderid;
        }

        public String getMoney() {
            return money;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getOrdergoodsid() {
            return ordergoodsid;
        }
    }
}
