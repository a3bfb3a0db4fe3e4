package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

/**
 * Decrypted result of chaeckpay. resultCode "NO" means the bill is not paid yet.
 */
public class PayResultBean {

    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
