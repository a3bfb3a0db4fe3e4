/*
 * Holds a parsed estate list: the reply's count and entries of community id and name. The class
 * has only getters, so the private fields are set by the code that parses the reply.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

import java.util.List;

/**
 * Decrypted result of xqlb: the estates (小区) that can be bound.
 */
public class EstateBean {

    private int dataCount;
    private List<DataContent> dataContent;

    public int getDataCount() {
        return dataCount;
    }

    public List<DataContent> getDataContent() {
        return dataContent;
    }

    public static class DataContent {
        private String communityId;
        private String communityName;

        public String getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }
    }
}
