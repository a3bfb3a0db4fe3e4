package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

import java.util.List;

/**
 * Decrypted result of historypay: the bills of one house paid in one month, with their total.
 */
public class HistoryBean {

    private int dataCount;
    private String totalAmount;//本月缴费合计
    private List<DataContent> dataContent;

    public int getDataCount() {
        return dataCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<DataContent> getDataContent() {
        return dataContent;
    }

    public static class DataContent {
        private String itemName;//收费项目
        private String amount;//金额
        private String startDate;//开始时间 "yyyy-MM-dd HH:mm:ss"
        private String endDate;//结束时间

        public String getItemName() {
            return itemName;
        }

        public String getAmount() {
            return amount;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
