/*
 * Gson target holding the fields that a WeChat payment request is built from. They are kept as the
 * strings the server sent, with no conversion.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * Reply of k/app/wechat/getOrderInfo: data holds the signed fields of a WeChat PayReq.
 */
public class WXPayBean {

    private WXBean data;

    public WXBean getData() {
        return data;
    }

    public static class WXBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A Java field cannot be named package. With Gson's default naming, this field reads the
         * JSON key "packageValue", so the reply must use that key.
         */
        private String packageValue;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
