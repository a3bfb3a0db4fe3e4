/*
 * Holds a parsed house list for one building: the reply's count and entries of house id, house
 * number and unit, all strings. The class has only getters, so the parser fills them.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

import java.util.List;

/**
 * Decrypted result of xqfw: the houses of one building.
 */
public class HouseBean {

    private int dataCount;
    private List<DataContent> dataContent;

    public int getDataCount() {
        return dataCount;
    }

    public List<DataContent> getDataContent() {
        return dataContent;
    }

    public static class DataContent {
        private String houseId;
        private String houseNo;
        private String houseUnit;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public String getHouseUnit() {
            return houseUnit;
        }
    }
}
