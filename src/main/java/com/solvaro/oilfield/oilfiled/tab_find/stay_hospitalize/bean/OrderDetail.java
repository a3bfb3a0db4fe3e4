/*
 * Gson target for the order details reply. The envelope carries success and msg, and data holds a
 * single order. Every order field is a string and is shown as the server sent it, so nothing is
 * converted while parsing.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * Reply of o/appHotelOrder/orderDetails: {"success", "msg", "data": order}.
 */
public class OrderDetail {

    /**
     * Gson fills these fields by name from the reply keys, so renaming a field breaks parsing
     * unless the key is mapped.
     */
    private boolean success;
    private String msg;
    private OrderInfo data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public OrderInfo getData() {
        return data;
    }

    /**
     * Every field is a String, even days, price and the counts, so Gson takes them as sent.
     * orderStatus and roomType must be parsed to int before they can index the Constant arrays.
     */
    public static class OrderInfo {
        private String orderStatus;//订单状态，Constant.orderStates的下标
        private String orderNum;//订单编号
        private String hotelname;//酒店名
        private String roomType;//房型，Constant.roomtypes的下标
        private String days;//入住天数
        private String price;//金额
        private String name;//入住人
        private String number;//入住人数
        private String roomnum;//房间数
        private String phone;//联系电话
        private String idcard;//身份证号
        private String medicalTreatment;//是否需要绿色就医，"0"需要
        private String greenremarks;//就医备注
        private String remarks;//备注
        private String payType;//支付方式

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderNum() {
            return orderNum;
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

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getRoomnum() {
            return roomnum;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getMedicalTreatment() {
            return medicalTreatment;
        }

        public String getGreenremarks() {
            return greenremarks;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPayType() {
            return payType;
        }
    }
}
