package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of house/houseCj (mark a listing as sold): {success, ...}.
 */
public class SaleBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
