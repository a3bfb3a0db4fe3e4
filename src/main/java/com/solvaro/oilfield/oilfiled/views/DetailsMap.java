/*
 * Shows one location on a Baidu map. getLayout supplies the screen's layout, and initView reads
 * latitude and longitude extras from the launching intent, places a marker there with traffic
 * shown, and animates the view onto it at zoom 16. Tapping the back image closes the screen.
 */
package com.solvaro.oilfield.oilfiled.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

public class DetailsMap extends YbonBaseActivity {

    /**
     * Assigned by the generated DetailsMap$$ViewInjector, which finds it by this id.
     */
    @InjectView(R.id.bmapView_map_around_activity)
    MapView bmapViewMapAroundActivity;
    private TextView textView_title;

    private BaiduMap baiduMap;

    @Override
    public int getLayout() {
        return R.layout.activity_details_map;
    }

    @Override
    public void initView() {
        super.initView();

        textView_title = (TextView) findViewById(R.id.tv_find_title);
        textView_title.setText("地图");

        baiduMap = bmapViewMapAroundActivity.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);

        // A missing lat or lng key reads back as 0.0, which then becomes the marker's coordinate.
        Bundle extras = getIntent().getExtras();
        double lat = extras.getDouble("lat");
        double lng = extras.getDouble("lng");
        // 设定中心点坐标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        final LatLng cenpt = new LatLng(lat, lng);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().icon(bitmap)
                .position(cenpt);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);

        // 对Marker的点击
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Returning false marks the tap as not handled by this listener.
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });

        // 改变地图状态
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newLatLngZoom(cenpt, 16.0F);
        // Moves the view to the marker with an animation instead of a jump.
        baiduMap.animateMapStatus(mMapStatusUpdate);
    }

    @Override
    @OnClick({R.id.img_food_back})
    public void onClick(View v) {
        // The base handling runs first, then the back image ends the activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_food_back:
                finish();
                break;
        }
    }
}
