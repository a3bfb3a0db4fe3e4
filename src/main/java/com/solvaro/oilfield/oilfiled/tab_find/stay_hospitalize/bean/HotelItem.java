/*
 * A hotel summary record with id, name, lowest price, two star-rating fields, picture and comment
 * count, all held as Strings. Numeric values such as the price or the comment count therefore have
 * to be parsed by whatever code sorts or formats them. Every field is public and also has a getter
 * and setter, so code may read and fill the record either way. The two rating fields are separate
 * values, and nothing here keeps them in step.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

public class HotelItem {
    public String id;//酒店id
    public String hotelname;//酒店名
    public String hotelprice;//最低价
    public String starrating;//h5显示星级，app用start字段
    public String start;//app显示星级
    public String hotelpic;//酒店图标
    public String numcomment;//评论数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotelprice() {
        return hotelprice;
    }

    public void setHotelprice(String hotelprice) {
        this.hotelprice = hotelprice;
    }

    public String getStarrating() {
        return starrating;
    }

    public void setStarrating(String starrating) {
        this.starrating = starrating;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getHotelpic() {
        return hotelpic;
    }

    public void setHotelpic(String hotelpic) {
        this.hotelpic = hotelpic;
    }

    public String getNumcomment() {
        return numcomment;
    }

    public void setNumcomment(String numcomment) {
        this.numcomment = numcomment;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }
}
