/*
 * Resolves a street address into map coordinates and reports the outcome to a caller's Handler.
 * The constructor creates the geocoder and registers the listener, so getLnt_Log can be called
 * straight away. The result arrives later through the listener. On failure it posts an empty
 * message with the error code; on success it posts a message whose Bundle holds the two
 * coordinates as strings.
 */
package com.solvaro.oilfield.oilfiled.YbGeoCoder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class GetGeoCode {
	GeoCoder mSearch;
	Handler handler;
	/**
	 * Message codes chosen by the caller: errwhat marks a failed lookup and reustwhat a successful
	 * one.
	 */
	int errwhat,reustwhat;
	public GetGeoCode(Handler handler,int errwhat,int reustwhat) {
		this.handler=handler;
		this.errwhat=errwhat;
		this.reustwhat=reustwhat;
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(listener);
	}
	
	/**
	 * As a field initializer this listener is created before the constructor body runs, so it is
	 * already non-null when the constructor registers it.
	 */
	OnGetGeoCoderResultListener listener=new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null result, or any error code other than NO_ERROR, counts as failure and carries
            // no data.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //未找到相关结果
            	handler.sendEmptyMessage(errwhat);
            	
            }else{
            	//获取地理编码结果
                double log=result.getLocation().latitude;
                double lan=result.getLocation().longitude;
                Message msg=handler.obtainMessage();
                msg.what=reustwhat;
                Bundle b=new Bundle();
                // The key "lng" carries the latitude and "log" carries the longitude, so receivers
                // must read them by these exact keys; values are turned into text by
                // concatenation, e.g. 37.4 becomes "37.4".
                b.putString("lng", log+"");
                b.putString("log", lan+"");
                msg.setData(b);
                msg.sendToTarget();
            }
        }
        // Reverse lookups are never started by this class, so this callback is left empty.
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        }
    };
    /**
     * The city is a fixed constant, so every address is resolved within that one city; the call
     * returns at once and the outcome comes only through the listener.
     */
    public void getLnt_Log(String Address){
		//geocode为发起请求方法。City为地址所在城市。Address为地址详细信息
		mSearch.geocode(new GeoCodeOption().city("东营市").address(Address));
	}
}
