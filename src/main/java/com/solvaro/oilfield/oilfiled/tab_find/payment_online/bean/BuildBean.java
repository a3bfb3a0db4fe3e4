/*
 * Holds a parsed building list: the reply's own count beside entries of building id and display
 * name. The class has only getters, so the parser fills the private fields.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

import java.util.List;

/**
 * Decrypted result of xqld: the buildings of one estate.
 */
public class BuildBean {

    private int dataCount;
    private List<DataContent> dataContent;

    public int getDataCount() {
        return dataCount;
    }

    public List<DataContent> getDataContent() {
        return dataContent;
    }

    public static class DataContent {
        private String buildingId;
        private String buildingName;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }
    }
}
