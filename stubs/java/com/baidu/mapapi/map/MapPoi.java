// Stand-in for the Baidu map SDK's MapPoi, a point of interest printed on the map tiles. No tiles
// are drawn here, so the stand-in map never reports a tap on one.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
