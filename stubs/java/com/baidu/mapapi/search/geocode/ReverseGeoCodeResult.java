// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address and nearby places found for a
// point (null when none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private String address;
    private List<PoiInfo> poiList;

    public ReverseGeoCodeResult() {
    }

    ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }

    public String getAddress() {
        return address;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
