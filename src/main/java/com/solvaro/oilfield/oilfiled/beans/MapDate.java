/*
 * Describes one map pin: its id, title, text, phone, tag type, module and coordinates. It is
 * filled through setters. It implements Serializable so that it can travel inside a Bundle, and
 * every field is a primitive or a String, so default Java serialization covers it with no extra
 * code.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 地图图钉 (/api/map/list and /api/map/phoneTagListByTypeId entries). sectionType is the module
 * (HouseNew, HouseOld, HouseRent, Movies, Restaurant) or "phone". Serializable: each marker
 * carries its MapDate in its extra-info Bundle.
 */
public class MapDate implements Serializable {
    /**
     * Server id of the pin. It is a primitive, so it reads 0 when never set.
     */
    int id;
    String title;
    String content;
    String contactTel;
    String phoneTagType;
    String sectionType;
    /**
     * Latitude and longitude in degrees. Both default to 0.0, so an unset pin lands at the equator
     * on the prime meridian.
     */
    double lat;
    double lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getPhoneTagType() {
        return phoneTagType;
    }

    public void setPhoneTagType(String phoneTagType) {
        this.phoneTagType = phoneTagType;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
