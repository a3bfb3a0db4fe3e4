package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * One room type of a hotel. roomType is a numeric string indexing Constant.roomtypes; roompicture
 * is the path of the room picture.
 */
public class RoomType {

    private String roomType;
    private String roompicture;

    public String getRoomType() {
        return roomType;
    }

    public String getRoompicture() {
        return roompicture;
    }
}
