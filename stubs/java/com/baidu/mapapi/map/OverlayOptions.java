// Stand-in for the Baidu map SDK's OverlayOptions: the description of something to add to a
// BaiduMap, which turns it into an Overlay kept in memory.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
