package com.solvaro.oilfield.oilfiled.beans;

/**
 * 首页轮播图一项 (/api/public/index/banner): code = the item id, message = url, type = module
 * name (FleaMarket, HouseNew, ...), result = title, image = filePath.
 */
public class BindTel1 {
    String code;
    String message;
    String type;
    String result;
    String image;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
