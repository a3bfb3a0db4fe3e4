package com.solvaro.oilfield.oilfiled.beans;

/**
 * 价格区间 of the price filters: minPrice to maxPrice, or a max of "以下" / "以上".
 */
public class PriceBean {
    String id;
    String minPrice;
    String maxPrice;

    public void setId(String id) {
        this.id = id;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
