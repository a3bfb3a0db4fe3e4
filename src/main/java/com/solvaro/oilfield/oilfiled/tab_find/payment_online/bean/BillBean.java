/*
 * Holds one parsed unpaid-bill reply: a count and a list of ledger entries, each with an id,
 * amount, fee item and period, all as strings. The class has only getters, so the private fields
 * are filled by whatever parses the reply.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

import java.util.List;

/**
 * Decrypted result of qfcx: the unpaid bills of one house.
 */
public class BillBean {

    /**
     * Taken from the reply as sent; nothing here checks it against the size of dataContent.
     */
    private int dataCount;
    private List<DataContent> dataContent;

    public int getDataCount() {
        return dataCount;
    }

    public List<DataContent> getDataContent() {
        return dataContent;
    }

    public static class DataContent {
        private String receivableLedgerId;//应收账id
        private String amount;//金额，如"30.50"
        private String itemName;//收费项目
        private String startDate;//开始时间 "yyyy-MM-dd HH:mm:ss"
        private String endDate;//结束时间

        public String getReceivableLedgerId() {
            return receivableLedgerId;
        }

        public String getAmount() {
            return amount;
        }

        public String getItemName() {
            return itemName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
