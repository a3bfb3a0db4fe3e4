package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

import java.util.List;

/**
 * Reply of o/appHotel/hotelList: data.list holds one page of hotels.
 */
public class HotelList {

    private HotelPage data;

    public HotelPage getData() {
        return data;
    }

    public static class HotelPage {

        private List<HotelItem> list;

        public List<HotelItem> getList() {
            return list;
        }
    }
}
