package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

import java.util.List;

/**
 * Reply of o/appHotel/hotelSiteList: data is the list of cities that have hotels.
 */
public class CityList {

    private List<CityItem> data;

    public List<CityItem> getData() {
        return data;
    }
}
