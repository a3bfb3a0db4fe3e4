package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 发布人 / 创建人 of a listing (publishUser{id, business}, createUser{id, address, business}).
 * business is null when the user is not a certified merchant.
 */
public class PublishUser implements Serializable {
    private String id;
    private String address;
    private Business business;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public Business getBusiness() {
        return business;
    }

    /** 商家信息 */
    public static class Business implements Serializable {
        private String name;
        private String registerAddress;

        public String getName() {
            return name;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }
    }
}
