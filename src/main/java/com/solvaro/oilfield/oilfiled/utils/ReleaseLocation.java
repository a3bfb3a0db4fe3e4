/*
 * Lets the user pick a point on a Baidu map and returns it, with an address, to the calling
 * screen. initView sets up the map and starts a one-shot location fix that centres the map on the
 * device. It also wires map taps to reverse geocoding: a tap stores the coordinate in latlngNew,
 * and the geocoder's answer fills locationEditText. The back image and the back key both return
 * the text and coordinate with result code 1001 and finish, but only once latlngNew is set; until
 * then they only show a toast. onDestroy releases the map, the geocoder and the location client.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseReleaseActivity;

/**
 * 发布位置
 */
public class ReleaseLocation extends YbonBaseActivity {
    @InjectView(R.id.img_food_back)
    ImageView imgFoodBack;
    @InjectView(R.id.tv_find_title)
    TextView tvFindTitle;
    @InjectView(R.id.location_mapView)
    MapView locationMapView;
    @InjectView(R.id.location_editText)
    EditText locationEditText;
    /**
     * Created in initView and stopped in onDestroy.
     */
    public LocationClient mLocationClient = null;

    private GeoCoder mSearch;

    @Override
    public int getLayout() {
        return R.layout.activity_release_location;
    }

    BaiduMap baiduMap;

    @Override
    public void initView() {
        super.initView();
        baiduMap = locationMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);
        // Must be enabled for setMyLocationData in the location callback to draw the device's
        // position.
        baiduMap.setMyLocationEnabled(true);

        tvFindTitle.setText("获取位置");

        mLocationClient = new LocationClient(getApplicationContext());
        mSearch = GeoCoder.newInstance();
        // listener is a field initialized when the activity is constructed, so it already exists
        // here even though it is declared further down.
        mSearch.setOnGetGeoCodeResultListener(listener);

        /***
         * 定位
         */
        initLocation();
        // initLocation has just applied the options, so the client starts with a single low-power
        // fix; a client that is already running is not started again.
        if (!mLocationClient.isStarted()) {
            LD.E("---->isStarted:" + mLocationClient.isStarted() + "");
            mLocationClient.start();
        }
        // Registered after start; fixes are delivered asynchronously, and each one moves the
        // device marker and animates the map to it at zoom 16.
        mLocationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || locationMapView == null)
                    return;
                // Accuracy comes from the fix radius, and the heading is fixed at 100 degrees
                // rather than read from the device.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(new LatLng(location.getLatitude(),
                                location.getLongitude()), 16f);

                LD.E("   ----baiduMap:" + baiduMap);
                if (null != baiduMap) {
                    baiduMap.animateMapStatus(u);
                }
            }
        });


        // A plain map tap is the only place latlngNew is set, and both back paths need it before
        // they return.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Stored before the geocode answer arrives, so the coordinate is returned even
                // when the lookup fails and the text keeps its old value.
                latlngNew = latLng;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

    }

    /**
     * Last tapped point; null until the first map tap. onClick and onBackPressed check it before
     * returning.
     */
    private LatLng latlngNew;
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure only a toast is shown, and the edit text keeps its previous content.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(ReleaseLocation.this, "没有找到检索结果", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The first POI is used only when the list is present and non-empty, so poi is
                // null for a point with no nearby places.
                PoiInfo poi = (result.getPoiList() == null || result.getPoiList().isEmpty()) ? null : result.getPoiList().get(0);
                LD.E("address:" + result.getAddress() + (poi == null ? "" : "   poi address:" + poi.address + "   poi name:" + poi.name));
                Toast.makeText(ReleaseLocation.this, "成功获取地址", Toast.LENGTH_SHORT).show();
                // The edit text gets the full address followed by the first POI's name, if any. It stays
                // editable, and its current text is what gets returned.
                locationEditText.setText(result.getAddress() + (poi == null ? "" : poi.name));
            }


        }
    };

    /**
     * 定位
     */
    private void initLocation() {
        // initView calls this before start, so the client starts with these options; they are
        // gathered on a fresh object and applied by setLocOption at the end.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 低功耗模式
        option.setCoorType("bd09ll");// 设置百度经纬度坐标系格式
        option.setScanSpan(0);// 0 表示只定位一次
        option.setIsNeedAddress(true);// 需要定位地址
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    @OnClick({R.id.img_food_back})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_food_back:
                Intent intent = new Intent(this, SecondHandHouseReleaseActivity.class);
                // Concatenating with "" turns the Editable into a String, so an empty field sends
                // an empty string.
                intent.putExtra("location", "" + locationEditText.getText());
                // Without a tapped point nothing is returned and the screen stays open; with one,
                // the text, latitude and longitude go back with result code 1001.
                if (null != latlngNew) {
                    intent.putExtra("lat", latlngNew.latitude);
                    intent.putExtra("lng", latlngNew.longitude);
                    setResult(1001, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请点击地图获取经纬度", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Same logic as the back-image branch of onClick. super.onBackPressed is never called, so
        // the back key cannot close this screen before a map tap.
        Intent intent = new Intent(this, SecondHandHouseReleaseActivity.class);
        intent.putExtra("location", "" + locationEditText.getText());
        if (null != latlngNew) {
            intent.putExtra("lat", latlngNew.latitude);
            intent.putExtra("lng", latlngNew.longitude);
            setResult(1001, intent);
            finish();
        } else {
            Toast.makeText(this, "如您想返回，请点击地图任意位置，获得提示后即可返回", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the map view and the geocoder, and stops the location client created in
        // initView. The base class clears the photo batch of a closing screen; this one only picks
        // a point for the release form below it, whose batch is kept.
        int batch = YbonApplication.mainBatch;
        super.onDestroy();
        // Puts back the value read before super.onDestroy, undoing the base class's reset for this
        // screen.
        YbonApplication.mainBatch = batch;
        // These calls assume initView ran, since mSearch and mLocationClient are created there and
        // are otherwise null.
        locationMapView.onDestroy();
        mSearch.destroy();
        mLocationClient.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must be forwarded the activity's resume and pause so it resumes and
        // pauses its own rendering.
        locationMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationMapView.onPause();
    }
}
