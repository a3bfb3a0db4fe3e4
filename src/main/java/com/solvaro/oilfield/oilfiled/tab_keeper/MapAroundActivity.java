/*
 * Shows a map with the user's live location and markers for nearby listings, and lets the user
 * switch the listing category or pick a phone-directory tag from a slide-out menu. initView sets
 * up the map, starts periodic location fixes, and requests all listings and the tag list. The HTTP
 * callbacks parse JSON into the shared list or apct, then post message 1 (draw markers from list)
 * or 2 (build a row per tag) to handler. Each request increments loadSeq so that only the latest
 * response is drawn, and callers clear the map first because drawing only adds markers. Tapping a
 * marker opens an info window whose tap opens the matching details screen.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.MapDate;
import com.solvaro.oilfield.oilfiled.beans.PhoneCommentTag;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边
 */
public class MapAroundActivity extends YbonBaseActivity {
    /**
     * The view injector sets this field and its reset nulls it, which is why the location callback
     * tests it for null before using the map.
     */
    @InjectView(R.id.bmapView_map_around_activity)
    MapView bmapView_map_around_activity;
    @InjectView(R.id.layout_head_title)//打开关闭
    LinearLayout layout_head_title;
    @InjectView(R.id.layout_menu)//顶部类别
    LinearLayout layout_menu;
    @InjectView(R.id.map_title)//主题
    TextView mapTitle;
    @InjectView(R.id.map_top_fangxiang)//指示方位
    TextView mapTopFangxiang;
    @InjectView(R.id.map_ll)
    LinearLayout map_ll;
    /**
     * Shared by the header and title toggles, and set back to false by every category or tag
     * choice, so the next toggle always opens the menu.
     */
    boolean isHeadMenuShow;//是否顶部table可见
    private BaiduMap baiduMap;
    /**
     * In onMarkerClick, 0 fills the info window with title and content, and any other value fills
     * it with title and contact number. The category menu items set 1, and the phone tag
     * rows set 0.
     */
    int tag = 0;//信息窗的显示方式，0为电话
    /**
     * Holds the entries that message 1 turns into markers. loadData empties it when a request
     * starts, but RequestPhoneList empties it only when a current response succeeds.
     */
    List<MapDate> list = new ArrayList<>();
    /**
     * Request counter. Each request stores ++loadSeq and its callback returns early unless loadSeq
     * still has that value. For example, choosing food (seq 3) and then movies (seq 4) before food
     * answers makes the food response stop at 3 != 4, so only movie markers are drawn.
     */
    int loadSeq = 0;
    /**
     * Phone tags from RequstCommentTag. Each tag row's view tag is its index in this list, which
     * clickListener uses to read back the tag's id and name.
     */
    ArrayList<PhoneCommentTag> apct;
    /**
     * 初始化定位相关
     */
    public LocationClient mLocationClient = null;
    @Override
    public int getLayout() {
        return R.layout.activity_map_around;
    }

    @Override
    public void initView() {
        super.initView();
        apct = new ArrayList<>();
        // baiduMap has to be set here, before the listeners and requests below, because the
        // location callback, the handler and the marker listener all draw through it.
        baiduMap = bmapView_map_around_activity.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);//开启交通图
        baiduMap.setMyLocationEnabled(true);//开启我的位置
        bmapView_map_around_activity.showScaleControl(false);//控制比例尺是否可见。

        // Only image and zoom-control children of the map view are hidden. Any other child keeps
        // its visibility.
        int cc = bmapView_map_around_activity.getChildCount();
        for (int i = 0; i < cc; i++) {
            View child = bmapView_map_around_activity.getChildAt(i);
            // 隐藏地图上的图片控件
            if (child instanceof ImageView) {
                child.setVisibility(View.INVISIBLE);
            }
            // 隐藏掉zoom按钮
            if (child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }

        //顶部tv设置title
        mapTitle.setText("全部");
        mapTitle.setBackgroundResource(R.color.map_black);
        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        // Each fix updates the my-location layer. Only the first fix also moves the camera, so the
        // later fixes that arrive every scan span do not pull the map back while the user pans.
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // map view 销毁后不在处理新接收的位置
                if (location == null || bmapView_map_around_activity == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                // isFirstLoc is a field initialised when the activity is constructed, so it is
                // already true when the first fix arrives, even though it is declared below
                // initView.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 16);
                    baiduMap.animateMapStatus(u);
                }
            }
        });
        // The options have to be set before start() so that the client uses them from its first
        // request.
        initLocation();
        mLocationClient.start();
        // An empty type asks for every category. tag is still 0 at this point, so info windows for
        // this first load use the title-and-content text.
        loadData("");
        //请求电话标签
        RequstCommentTag();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Handler message 1 gives every marker a Bundle under "Map", so each marker this
                // screen adds carries its entry here.
                Bundle bundle = marker.getExtraInfo();
                MapDate mapDate = (MapDate) bundle.get("Map");
                final String s = mapDate.getTitle();
                LatLng ll = new LatLng(mapDate.getLat(), mapDate.getLng());
                View v = LayoutInflater.from(MapAroundActivity.this).inflate(R.layout.baidumap_titleview, null);
                TextView map_content = ((TextView) v.findViewById(R.id.map_content));
                MarqueeTextView map_title = ((MarqueeTextView) v.findViewById(R.id.map_title));
                MToast(mapDate.getTitle());
                // 0 shows the entry's content and 1 shows its contact number. loadData fills
                // contactTel with a placeholder when it is missing, and RequestPhoneList fills
                // content with an empty string.
                if (tag == 0) {
                    map_title.setText(mapDate.getTitle());
                    map_content.setText(mapDate.getContent());
                } else {
                    map_title.setText(mapDate.getTitle());
                    map_content.setText("电话 " + mapDate.getContactTel());
                }
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(v);
                InfoWindow.OnInfoWindowClickListener listener = null;
                listener = new InfoWindow.OnInfoWindowClickListener() {
                    public void onInfoWindowClick() {
                        // The id is turned into a string because each details screen receives it
                        // as a string extra.
                        String id = mapDate.getId() + "";
                        String sectionType = mapDate.getSectionType();
                        Intent intent;
                        // Only the five listing section types open a screen. Entries built by
                        // RequestPhoneList are typed "phone" and match none of them, so tapping
                        // their window only hides it.
                        if ("HouseNew".equals(sectionType)) {
                            intent = new Intent(MapAroundActivity.this, NewRelepseDeatilsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("sc", "3");
                            intent.putExtra("num", "3");
                            startActivity(intent);
                        } else if ("HouseOld".equals(sectionType)) {
                            intent = new Intent(MapAroundActivity.this, SecondHandHouseDetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if ("HouseRent".equals(sectionType)) {
                            intent = new Intent(MapAroundActivity.this, RenoutDetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if ("Movies".equals(sectionType)) {
                            intent = new Intent(MapAroundActivity.this, ActivityMovieInfo.class);
                            intent.putExtra("id", id);
                            intent.putExtra("sc", "3");
                            intent.putExtra("num", "3");
                            intent.putExtra("type", "3");
                            startActivity(intent);
                        } else if ("Restaurant".equals(sectionType)) {
                            intent = new Intent(MapAroundActivity.this, FoodDetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                        // The window is hidden whether or not a screen was started.
                        baiduMap.hideInfoWindow();
                    }
                };
                InfoWindow window = new InfoWindow(bd, ll, -70, listener);
                baiduMap.showInfoWindow(window);
                return false;
            }
        });
    }

    boolean isFirstLoc = true;

    //手机标签请求
    private void RequstCommentTag() {
        // Called once from initView. Each success appends to apct without clearing it, and then
        // message 2 builds one menu row per entry.
        String phoneCommentTagList = Request.phoneCommentTagList;
        final FinalHttp fh = new FinalHttp();
        fh.get(phoneCommentTagList, null, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A failed request shows nothing to the user, so the menu simply has no tag rows.
                super.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            PhoneCommentTag phoneCommentTag = new PhoneCommentTag();
                            String name;
                            // isNull is also true for a missing key. A null or absent field
                            // therefore falls back to an empty name, id 0 or not deleted, and one
                            // incomplete tag does not abort the whole parse.
                            if (jsonObject2.isNull("name")) {
                                name = "";
                            } else {
                                name = jsonObject2.getString("name");
                            }
                            phoneCommentTag.setName(name);
                            int id;
                            if (jsonObject2.isNull("id")) {
                                id = 0;
                            } else {
                                id = jsonObject2.getInt("id");
                            }
                            phoneCommentTag.setId(id);
                            boolean deleted;
                            if (jsonObject2.isNull("deleted")) {
                                deleted = false;
                            } else {
                                deleted = jsonObject2.getBoolean("deleted");
                            }
                            // The deleted flag is stored, but message 2 builds a row for every tag
                            // whatever this value is.
                            phoneCommentTag.setDeleted(deleted);
                            apct.add(phoneCommentTag);
                        }
                        // Sent only when success is true. An unsuccessful or malformed reply
                        // leaves the menu without tag rows.
                        handler.sendEmptyMessage(2);//更新text布局
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载网络数据
    void loadData(String s) {
        // Both branches send s as the type, so an empty s sends an empty type. initView and the
        // "all" item use this to load every category.
        AjaxParams params = new AjaxParams();
        params.put("num", "1000000000");
        if (!"".equals(s)) {
            params.put("type", s);
        } else {
            params.put("type", "");
        }
        FinalHttp http = new FinalHttp();
        // The counter is bumped and list emptied before the request goes out, so a late answer
        // from an older request is dropped instead of mixing into the new one.
        final int seq = ++loadSeq;
        list.clear();
        http.get(Request.houseListImagurl2 + Request.MAPLoad, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A stale response returns here before it touches list.
                if (seq != loadSeq) return;
                try {
                    JSONObject object = new JSONObject(t);
                    boolean success = object.getBoolean("success");
                    if (success == true) {
                        JSONArray jsonArray = object.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            MapDate mapDate = new MapDate();
                            // A missing contactTel or title falls back to the placeholder text and
                            // missing coordinates fall back to 0. id and sectionType are required:
                            // if either is missing, the getter throws, the catch ends the loop,
                            // the entries already added stay in list, and message 1 is not sent.
                            mapDate.setContactTel(jsonObject.optString("contactTel", "暂无"));
                            mapDate.setId(jsonObject.getInt("id"));
                            mapDate.setTitle(jsonObject.optString("title", "暂无"));
                            mapDate.setLat(jsonObject.optDouble("lat", 0));
                            mapDate.setLng(jsonObject.optDouble("lng", 0));
                            //sectionType
                            mapDate.setSectionType(jsonObject.getString("sectionType"));
                            list.add(mapDate);
                        }
                        // The handler draws these entries on top of the map, which the caller
                        // cleared before requesting.
                        handler.sendEmptyMessage(1);//更新图钉（用在地图上）
                    } else {
                        MToast("读取数据失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Only an HTTP failure shows this toast. A JSON error is printed and nothing is
                // shown.
                MToast("请求失败");
            }
        });
    }
    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity.
     * Both messages change views and the map on that thread. The handler only adds markers and
     * rows and never removes them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // Adds one marker per entry of list without clearing anything first. That is
                    // why every caller clears the map before requesting, so repeated loads do not
                    // stack markers.
                    for (int i = 0; i < list.size(); i++) {
                        //用自定义布局生成Marker图标，并添加到地图上
                        View v = LayoutInflater.from(YbonApplication.yboConetext).inflate(R.layout.mymarker, null);
                        ImageView img = (ImageView) v.findViewById(R.id.marker_icon);
                        TextView tv = (TextView) v.findViewById(R.id.marker_title);
                        String title = list.get(i).getTitle();
                        // The section type picks the icon. A type other than the six listed leaves
                        // the image and text as the inflated layout has them.
                        if ("HouseNew".equals(list.get(i).getSectionType())) {
                            img.setImageResource(R.drawable.house_new);
                            tv.setText(title);
                        } else if ("HouseOld".equals(list.get(i).getSectionType())) {
                            img.setImageResource(R.drawable.house_old);
                            tv.setText(title);
                        } else if ("HouseRent".equals(list.get(i).getSectionType())) {
                            img.setImageResource(R.drawable.house_rent);
                            tv.setText(title);
                        } else if ("Movies".equals(list.get(i).getSectionType())) {
                            //电影院
                            img.setImageResource(R.drawable.pin1);
                            tv.setText(title);
                        } else if ("Restaurant".equals(list.get(i).getSectionType())) {
                            img.setImageResource(R.drawable.pin2);
                            tv.setText(title);
                        } else if ("phone".equals(list.get(i).getSectionType())) {
                            img.setImageResource(R.drawable.pin1);
                            tv.setText(title);
                        }
                        // The marker icon is a bitmap rendered from the inflated layout by
                        // Tools.getViewBitmap. The view itself is never added to the screen.
                        BitmapDescriptor dv = BitmapDescriptorFactory.fromBitmap(Tools.getViewBitmap(v));
                        // 定义Maker坐标点
                        LatLng point = new LatLng(list.get(i).getLat(), list.get(i).getLng());
                        // 构建MarkerOption，用于在地图上添加Marker
                        MarkerOptions option = new MarkerOptions()
                                .position(point)
                                .icon(dv);
                        // 在地图上添加Marker，并显示
                        Marker m = (Marker) baiduMap.addOverlay(option);
                        Bundle b = new Bundle();
                        // The entry is kept on the marker so that onMarkerClick can read it back
                        // under the same "Map" key. putSerializable only accepts a Serializable
                        // MapDate.
                        b.putSerializable("Map", list.get(i));
                        m.setExtraInfo(b);
                    }
                    break;
                case 2://生成动态控件，并监听点击事件。
                    // Rows are appended to map_ll. Because RequstCommentTag runs once, each tag
                    // gets one row.
                    if (apct.size() > 0) {
                        // 30 dp is converted to pixels for this device and used as the fixed
                        // height of every row.
                        int height = Tools.dip2px(MapAroundActivity.this, 30);
                        for (int i = 0; i < apct.size(); i++) {
                            String name = apct.get(i).getName();
                            TextView textView = new TextView(MapAroundActivity.this);
                            // Even indices get one background colour and odd indices the other.
                            // For example, the third tag (index 2) gets the even colour.
                            // clickListener repeats the same parity test so the title takes the
                            // colour of the chosen row.
                            if (i % 2 == 0) {
                                textView.setBackgroundColor(Color.parseColor("#E0C97B4B"));
                            } else {
                                textView.setBackgroundColor(Color.parseColor("#E0479CBF"));
                            }
                            textView.setOnClickListener(clickListener);
                            // The index is stored as an Integer, and clickListener casts it back
                            // to int to look up apct.
                            textView.setTag(i);
                            textView.setTextSize(19f);
                            textView.setTextColor(getResources().getColor(R.color.white));
                            LinearLayout.LayoutParams params =
                                    new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.FILL_PARENT,
                                            height);
                            params.gravity = Gravity.CENTER;
                            textView.setGravity(Gravity.CENTER);
                            textView.setLayoutParams(params);
                            textView.setText(name);
                            map_ll.addView(textView);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * 电话标签点击监听，按所选标签的id加载电话列表
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This cast works because only the tag rows use this listener, and each row was given
            // an Integer tag.
            int tag1 = (int) v.getTag();
            int id = apct.get(tag1).getId();
            layout_menu.setVisibility(View.GONE);
            // Phone entries carry parsed content, so the title-and-content window form suits them.
            tag = 0;//table标签
            isHeadMenuShow = false;
            layout_head_title.setBackgroundResource(R.drawable.map_around_right);
            layout_menu.setVisibility(View.GONE);
            mapTitle.setText(apct.get(tag1).getName());//设置选中的table名称
            if (tag1 % 2 == 0) {
                mapTitle.setBackgroundColor(Color.parseColor("#E0C97B4B"));
            } else {
                mapTitle.setBackgroundColor(Color.parseColor("#E0479CBF"));
            }
            // The old markers are removed before the request because message 1 only adds markers.
            baiduMap.clear();//去除地图上所有覆盖物
            RequestPhoneList(id);
        }
    };

    public void MToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
                .show();
    }

    //更加id请求同一table下的所有电话list，并且更加tag 加载到地图上
    private void RequestPhoneList(int id) {
        // Loads the entries of one phone tag. The request takes a fresh loadSeq value, so a
        // category load started afterwards makes this response be dropped, and this request
        // likewise makes any earlier pending load be dropped.
        String phoneCommentTagList2 = Request.phoneCommentTagList2;
        AjaxParams params = new AjaxParams();
        params.put("typeId", id + "");
        final int seq = ++loadSeq;
        final FinalHttp fh = new FinalHttp();
        fh.get(phoneCommentTagList2, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (seq != loadSeq) return;
                //将返回json转为实体类对象后加载到地图上
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // list is emptied only here, on a current and successful response. After a
                        // failure the old entries stay in list even though the map was already
                        // cleared.
                        list.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //遍历jsonArray每一个MAP对象均生成实体类对象并放入集合中
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);//遍历每一个对象
                            MapDate mapDate = new MapDate();
                            double lat;
                            if (jsonObject2.isNull("lat")) {
                                lat = 0;
                            } else {
                                lat = jsonObject2.getDouble("lat");
                            }

                            double lng;
                            if (jsonObject2.isNull("lng")) {
                                lng = 0;
                            } else {
                                lng = jsonObject2.getDouble("lng");
                            }

                            int id;
                            if (jsonObject2.isNull("id")) {
                                id = 0;
                            } else {
                                // The id is read from a nested object's own "id" field. If the
                                // value is a plain number, getJSONObject throws, the catch ends
                                // the loop, and no markers are drawn for this response.
                                id = jsonObject2.getJSONObject("id").getInt("id");
                            }

                            String title;
                            if (jsonObject2.isNull("title")) {
                                title = "";
                            } else {
                                title = jsonObject2.getString("title");
                            }

                            String content;
                            if (jsonObject2.isNull("content")) {
                                content = "";
                            } else {
                                content = jsonObject2.getString("content");
                            }

                            String name;
                            if (jsonObject2.isNull("phoneTagType")) {
                                name = "";
                            } else {
                                // The tag name comes from the nested phoneTagType object. When
                                // that object is null the name is left empty.
                                name = jsonObject2.getJSONObject("phoneTagType").getString("name");
                            }

                            mapDate.setPhoneTagType(name);
                            mapDate.setLat(lat);
                            mapDate.setLng(lng);
                            mapDate.setId(id);
                            mapDate.setTitle(title);
                            mapDate.setContent(content);
                            // Every entry is marked "phone". This chooses its marker icon and
                            // matches no details screen when its window is tapped.
                            mapDate.setSectionType("phone");
                            list.add(mapDate);
                        }
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }
        });
    }


    @Override
    @OnClick({R.id.img_food_back, R.id.layout_head_title,
            R.id.map_title, R.id.tv_map_menu_food,
            R.id.tv_map_menu_new_house, R.id.tv_map_menu_old_house,
            R.id.tv_map_menu_rent, R.id.tv_map_menu_movie,
            R.id.tv_map_menu_all, R.id.tv_map_menu_other})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //顶部平铺按钮点击切换布局
            case R.id.layout_head_title:
                boolean b = !isHeadMenuShow;
                isHeadMenuShow = b;
                if (isHeadMenuShow) {
                    mapTitle.setText("收起");
                    mapTopFangxiang.setText("<");
                    layout_head_title.setBackgroundResource(R.drawable.map_around_left);
                    layout_menu.setVisibility(View.VISIBLE);
                } else {
                    mapTopFangxiang.setText(">");
                    mapTitle.setText("显示");
                    layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                    layout_menu.setVisibility(View.GONE);
                }
                break;
            case R.id.map_title:
                boolean b1 = !isHeadMenuShow;
                isHeadMenuShow = b1;
                if (isHeadMenuShow) {
                    mapTopFangxiang.setText("<");
                    mapTitle.setText("收起");
                    layout_head_title.setBackgroundResource(R.drawable.map_around_left);
                    layout_menu.setVisibility(View.VISIBLE);
                } else {
                    mapTopFangxiang.setText(">");
                    mapTitle.setText("显示");
                    layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                    layout_menu.setVisibility(View.GONE);
                }
                break;
            // Clears the map and bumps loadSeq without sending a request. Any pending response is
            // then dropped, and the map stays empty until another choice is made.
            case R.id.tv_map_menu_other:
                tag = 0;//table标签
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("其他");
                mapTitle.setBackgroundResource(R.color.map_qianlan);
                baiduMap.clear();//去除地图上所有覆盖物
                loadSeq++;
                break;
            case R.id.img_food_back://退出当前activity
                this.finish();
                break;
            // Each category item follows the same steps. It sets tag to 1 for the title-and-phone
            // window, closes the menu, shows the category name and colour, clears the markers, and
            // then requests with a type string equal to a sectionType value that picks the icons
            // and details screens.
            case R.id.tv_map_menu_all:
                tag = 1;//table标签
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("全部");
                mapTitle.setBackgroundResource(R.color.map_black);
                baiduMap.clear();//去除地图上所有覆盖物
                loadData("");
                break;
            case R.id.tv_map_menu_food:
                tag = 1;//table标签
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("美食");
                mapTitle.setBackgroundResource(R.color.map_ju);
                baiduMap.clear();//去除地图上所有覆盖物
                loadData("Restaurant");
                break;
            case R.id.tv_map_menu_new_house:
                tag = 1;//table标签
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("买新房");
                mapTitle.setBackgroundResource(R.color.map_shenlan);
                baiduMap.clear();//去除地图上所有覆盖物
                loadData("HouseNew");
                break;
            case R.id.tv_map_menu_old_house:
                tag = 1;
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("二手房");
                mapTitle.setBackgroundResource(R.color.map_lv);
                baiduMap.clear();//去除地图上所有覆盖物
                loadData("HouseOld");
                break;
            case R.id.tv_map_menu_rent:
                tag = 1;
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("找租房");
                mapTitle.setBackgroundResource(R.color.map_hong);
                baiduMap.clear();//去除地图上所有覆盖物
                loadData("HouseRent");
                break;
            case R.id.tv_map_menu_movie:
                tag = 1;
                isHeadMenuShow = false;
                layout_head_title.setBackgroundResource(R.drawable.map_around_right);
                layout_menu.setVisibility(View.GONE);
                mapTitle.setText("影讯");
                mapTitle.setBackgroundResource(R.color.map_qianlan);
                baiduMap.clear();//去除地图上所有覆盖物
                loadData("Movies");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the location client first ends the periodic fixes before the activity and the
        // map view are torn down.
        mLocationClient.stop();
        super.onDestroy();
        bmapView_map_around_activity.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given the activity's resume and pause calls, which the map SDK expects
        // in order to resume and pause its own work.
        bmapView_map_around_activity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView_map_around_activity.onPause();
    }

    /**
     * Called in initView before mLocationClient.start(). bd09ll coordinates are the ones the
     * listener passes straight into LatLng for the map. With a 5000 ms scan span a fix arrives
     * about every five seconds, and only the first one moves the camera.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
//设置定位模式：低功耗

        option.setCoorType("bd09ll");
//设置返回经纬度坐标类型：百度经纬度坐标

        option.setScanSpan(5000);
//设置发起定位请求的间隔，单位ms

        option.setIsNeedAddress(true);
//需要地址信息

        option.setOpenGps(true);
//使用gps

        option.setLocationNotify(false);
//不按照GPS频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
//需要位置语义化结果

        option.setIsNeedAddress(true);
//需要地址信息

        option.setNeedDeviceDirect(true);
//需要设备方向结果

        option.setIsNeedLocationPoiList(true);
//需要POI结果

        option.setIgnoreKillProcess(false);
//stop的时候杀死定位进程

        option.SetIgnoreCacheException(false);
//收集CRASH信息

        option.setEnableSimulateGps(false);
//过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }
}
