package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * Reply of k/app/alipay/getAlipayOrderInfo: data is the signed order string for PayTask.payV2.
 */
public class AliPayBean {

    private String data;

    public String getData() {
        return data;
    }
}
