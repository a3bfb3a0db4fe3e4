/*
 * Gson target for the detail reply of one restaurant. The wrapper exposes only result, so any
 * success flag in the JSON is dropped on read.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/restaurant/info: {success, result: 餐厅详情}.
 */
public class FoodListDetailsBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Each field matches a JSON key of the result object. The id, the type, the creator and the
     * image batch are nested objects that stay null when their keys are absent.
     */
    public static class Result {
        private Ids id;
        private String name;
        private String phone;
        /* 介绍 (HTML) */
        private String introduction;
        /**
         * Kept as text, as in the list item.
         */
        private String presentPrice;
        /* 餐厅类型 */
        private Typeid typeId;
        /* 创建人: id, business{name, registerAddress} */
        private PublishUser createUser;
        private SecondHandHouseBathId batchId;

        public Ids getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public Typeid getTypeId() {
            return typeId;
        }

        public PublishUser getCreateUser() {
            return createUser;
        }

        public SecondHandHouseBathId getBatchId() {
            return batchId;
        }
    }
}
