package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

/**
 * Envelope of the payment service replies: {"success": bool, "message": "...", "result": ...}.
 * result is mostly an RSA-encrypted JSON string; UnionPay sends an object.
 */
public class PayBaseBean<T> {

    private boolean success;
    private String message;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
