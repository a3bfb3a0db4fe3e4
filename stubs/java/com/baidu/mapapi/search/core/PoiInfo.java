// Stand-in for the Baidu map SDK's PoiInfo: a place found near a point.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
    public String address;

    public PoiInfo() {
    }
}
