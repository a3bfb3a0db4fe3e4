/*
 * Gson target for the detail reply of one second-hand house. The wrapper holds only result, and
 * Result maps each JSON key of the detail object to the field of the same name, so a renamed key
 * silently leaves its field null or zero. Nested objects carry the id with the rating, the
 * community and estate names, the publisher and the image batch. lat and lng give the map
 * position.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/house/old/info: {success, result: 二手房详情}.
 */
public class SecondHandHouseDetailsBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * All members are read-only. Primitives such as publishTime, clicked, chaoXiang, lat and lng
     * read 0 when their key is missing, so a zero cannot be told apart from an absent value.
     */
    public static class Result {
        /* id, 评分 and 评论数 */
        private Ids id;
        private String title;
        /* 现价 (万元) */
        private String presentPrice;
        /* 发布时间 (ms) */
        private long publishTime;
        /* 浏览人数 */
        private int clicked;
        private String tel;
        private String linkman;
        /* 户型 code (house_layout) */
        private String huxing;
        /* 面积 */
        private String area;
        /* 朝向, 1 = 朝南 */
        private int chaoXiang;
        /* 所在楼层 / 总楼层 */
        private String louCeng;
        /**
         * Total floors, text like louCeng, so the two can be joined for display as floor over
         * total.
         */
        private String totalCeng;
        /**
         * sheQu and xiaoQU share the Shequ shape, which carries only a name.
         */
        private Shequ sheQu;
        private Shequ xiaoQU;
        /* 介绍 (HTML) */
        private String introduction;
        private String address;
        /* 周边: 商业, 教育, 医疗, 交通 */
        private String mapCommerce;
        private String mapEducation;
        private String mapMedical;
        private String mapTraffic;
        /**
         * Coordinates in degrees. Both are 0.0 when the server sends none.
         */
        private double lat;
        private double lng;
        private PublishUser publishUser;
        /* 图片组 */
        private SecondHandHouseBathId bathId0;

        public Ids getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        /**
         * Milliseconds since the epoch, so new java.util.Date(getPublishTime()) gives the moment.
         * A value of 0 maps to the epoch itself.
         */
        public long getPublishTime() {
            return publishTime;
        }

        public int getClicked() {
            return clicked;
        }

        public String getTel() {
            return tel;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getHuxing() {
            return huxing;
        }

        public String getArea() {
            return area;
        }

        public int getChaoXiang() {
            return chaoXiang;
        }

        public String getLouCeng() {
            return louCeng;
        }

        public String getTotalCeng() {
            return totalCeng;
        }

        public Shequ getSheQu() {
            return sheQu;
        }

        public Shequ getXiaoQU() {
            return xiaoQU;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getAddress() {
            return address;
        }

        public String getMapCommerce() {
            return mapCommerce;
        }

        public String getMapEducation() {
            return mapEducation;
        }

        public String getMapMedical() {
            return mapMedical;
        }

        public String getMapTraffic() {
            return mapTraffic;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public PublishUser getPublishUser() {
            return publishUser;
        }

        public SecondHandHouseBathId getBathId0() {
            return bathId0;
        }
    }
}
