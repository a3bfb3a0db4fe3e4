package com.solvaro.oilfield.oilfiled.beans;

/**
 * 我的收藏一项 (/api/user/findCollects result.content[]). entityName is the module (HouseNew,
 * HouseOld, HouseRent, FleaMarket, ...), entityId the collected item's id.
 */
public class MyCollectActivityList {
    private String entityName;
    private String entityId;
    private String title;
    private DateTime createTime;

    public String getEntityName() {
        return entityName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getTitle() {
        return title;
    }

    public DateTime getCreateTime() {
        return createTime;
    }

    /**
     * A date as the server writes it: {year, monthValue, dayOfMonth, ...}.
     */
    public static class DateTime {
        private int year;
        private int monthValue;
        private int dayOfMonth;

        public int getYear() {
            return year;
        }

        public int getMonthValue() {
            return monthValue;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }
    }
}
