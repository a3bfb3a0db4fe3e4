/*
 * A plain bean holding one city name behind a getter and setter.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

public class CityItem {

    String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
