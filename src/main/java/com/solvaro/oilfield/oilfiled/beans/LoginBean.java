/*
 * Public phone, address and userLevel strings with no accessors.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class LoginBean {
    public String phone;
    public String address;
    public String userLevel;
}
