package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

import java.util.List;

/**
 * data of o/appHotel/details: one hotel with its room types.
 */
public class HotelDetails {

    private String pic;//酒店图片路径
    private String starrating;//星级
    private String hotelintroduce;//酒店介绍
    private String hotelphone;//联系电话
    private String hotelname;//酒店名
    private List<RoomType> roomType;//房型

    public String getPic() {
        return pic;
    }

    public String getStarrating() {
        return starrating;
    }

    public String getHotelintroduce() {
        return hotelintroduce;
    }

    public String getHotelphone() {
        return hotelphone;
    }

    public String getHotelname() {
        return hotelname;
    }

    public List<RoomType> getRoomType() {
        return roomType;
    }
}
