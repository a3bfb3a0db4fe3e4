package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * Envelope of the hotel service replies: {"success": bool, "msg": "...", "data": ...}.
 * Gson fills it; data takes the type given by the Retrofit call.
 */
public class BaseBean<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
