package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 户型字典 (house_layout): one single-entry map {code: val} per server entry, in server order.
 */
public class BuildingType {
    List<Map<String, String>> list = new ArrayList<>();

    public List<Map<String, String>> getList() {
        return list;
    }

    public void setList(List<Map<String, String>> list) {
        this.list = list;
    }
}
