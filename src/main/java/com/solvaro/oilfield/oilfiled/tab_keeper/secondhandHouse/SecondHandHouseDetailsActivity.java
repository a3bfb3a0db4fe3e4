/*
 * Shows one second-hand house listing: its details, photo carousel, map location, five newest
 * comments, rating and favourite state, all filled in from network replies. initView reads the
 * listing id from the launching Intent, starts the detail request and attaches the comment
 * adapter. onResume asks for the comment count and score, reloads the comments, and checks the
 * favourite state when a user name is present. The replies reach the views through the Handler han
 * by message code: 1 draws the carousel and map, 2 refreshes the comments, 110 to 112 change the
 * favourite state, and 113 and 114 set the count and score. onClick, wired by the view binder,
 * handles going back, sharing, toggling the favourite, dialing, writing a comment and opening the
 * full comment list.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.QHux;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseDetailsBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.DetailsMap;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;
import com.solvaro.oilfield.oilfiled.views.MarqueeTextView;

import java.io.File;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base activity supplies the layout through getLayout and receives each tap first, because
 * onClick calls super.onClick before its own switch.
 */
public class SecondHandHouseDetailsActivity extends YbonBaseActivity {

    /**
     * This list backs fleaMarketListAdapter. RequstDetailsComment clears and refills it in place,
     * and message 2 then tells the adapter to redraw.
     */
    ArrayList<FleaMarketList> fleaMarketLists = new ArrayList<FleaMarketList>();

    @InjectView(R.id.ad_community_view)
    ImageCycleView adCommunityView;
    @InjectView(R.id.tv_second_hand_house_details_title)
    TextView tvSecondHandHouseDetailsTitle;
    @InjectView(R.id.tv_second_hand_house_details_price)
    TextView tvSecondHandHouseDetailsPrice;
    @InjectView(R.id.tv_second_hand_house_details_date)
    TextView tvSecondHandHouseDetailsDate;
    @InjectView(R.id.tv_second_hand_house_details_peopleNum)
    TextView tvSecondHandHouseDetailsPeopleNum;
    @InjectView(R.id.tv_second_hand_house_details_tel)
    TextView tvSecondHandHouseDetailsTel;
    @InjectView(R.id.tv_second_hand_house_details_housetype)
    TextView tvSecondHandHouseDetailsHousetype;
    @InjectView(R.id.tv_second_hand_house_details_area)
    TextView tvSecondHandHouseDetailsArea;
    @InjectView(R.id.tv_second_hand_house_details_direction)
    TextView tvSecondHandHouseDetailsDirection;
    @InjectView(R.id.tv_second_hand_house_details_floor)
    TextView tvSecondHandHouseDetailsFloor;
    @InjectView(R.id.tv_second_hand_house_details_village)
    TextView tvSecondHandHouseDetailsVillage;
    @InjectView(R.id.tv_second_hand_house_details_district)
    TextView tvSecondHandHouseDetailsDistrict;
    @InjectView(R.id.tv_second_hand_house_details_address)
    TextView tvSecondHandHouseDetailsAddress;
    @InjectView(R.id.tv_second_hand_house_details_rim)
    TextView tvSecondHandHouseDetailsRim;
    @InjectView(R.id.linear_community_details_pinglun)
    LinearLayout linearCommunityDetailsPinglun;
    @InjectView(R.id.tv_second_hand_house_details_tel_person)
    TextView tvSecondHandHouseDetailsTelPerson;
    @InjectView(R.id.tv_second_hand_house_details_dianping_scroe)
    TextView tvSecondHandHouseDetailsDianpingScroe;
    @InjectView(R.id.tv_second_hand_house_details_dianping_num)
    TextView tvSecondHandHouseDetailsDianpingNum;
    @InjectView(R.id.rb_second_hand_house_details_dianping_scroe)
    RatingBar rbSecondHandHouseDetailsDianpingScroe;
    @InjectView(R.id.newhouse_listPl)
    ListViewRuns newhouseListPl;
    @InjectView(R.id.tv_community_title_details)
    MarqueeTextView tvCommunityTitleDetails;
    @InjectView(R.id.tv_community_like)
    ImageView tvCommunityLike;
    @InjectView(R.id.img_community_share)
    ImageView imgCommunityShare;
    @InjectView(R.id.tv_second_hand_house_details_map)
    MapView tv_second_hand_house_details_map;
    // 记录扩展当前的状态
    private static final int SHOW_CONTENT_NONE_STATE = 0;// 无状态
    private static final int SHRINK_UP_STATE = 1;// 收缩
    private static final int SPREAD_STATE = 2;// 扩展
    /**
     * Only SHRINK_UP_STATE and SPREAD_STATE are ever assigned. Each screen keeps its own value,
     * starting collapsed.
     */
    private int mState = SHRINK_UP_STATE;
    private ImageView mImageSpread, mImageShrinkUp;// 收起和展开按钮
    private TextView mContentText, hit_txt;// 帖子内容
    private RelativeLayout mShowMore;// 显示更多文字
    /**
     * This is the line count restored when the introduction is collapsed. Nothing here applies it
     * before the first collapse tap.
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;// 简介收起时最大显示行数
    private ScrollView sc_all;
    private String houseid;
    private String title;
    /**
     * After downDate this holds the last photo URL it built, or an empty string when the listing
     * has no files. The share tap sends it along with title.
     */
    private String ImageURL;
    /**
     * The publisher's id, turned into a string with + "". It is null until the detail reply
     * arrives, and the write-comment tap compares it with the current user id.
     */
    private String comUserId;//此发帖者id
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    // 百度地图
    private BaiduMap baiduMap;
    /**
     * lat and lng stay 0.0 until downDate fills them in. Both the map-tap listener and message 1
     * read them.
     */
    private double lng;
    private double lat;
    /**
     * The user comes from YbonApplication.getUser_2(). If its name is non-empty, it supplies the
     * credentials for favourite requests; otherwise the cached user file is read instead.
     */
    User us;
    /**
     * The listing id from the Intent extra "id", copied into houseid, which is what the requests
     * use.
     */
    String id;
    /**
     * Whether the listing is currently a favourite. Messages 111, 110 and 112 set it, and the
     * favourite tap chooses between delete and save from it.
     */
    boolean sc;
    /**
     * mImageName and mImageUrl are parallel lists: index i in both describes the same carousel
     * image. downDate appends to them and message 1 hands both to the carousel.
     */
    ArrayList<String> mImageName;
    ArrayList<String> mImageUrl;

    @Override
    public void initView() {
        super.initView();
        // This must run before downDate's reply, because that callback writes to mContentText and
        // replaces mShowMore's click listener.
        initConmont();
        tvCommunityTitleDetails.setText("二手房");
        baiduMap = tv_second_hand_house_details_map.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置为普通地图
        baiduMap.setTrafficEnabled(true);
        baiduMap.setMyLocationEnabled(true);
        // Any tap on the map opens DetailsMap with the stored coordinates. Taps on points of
        // interest return false and are not handled here.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(SecondHandHouseDetailsActivity.this, DetailsMap.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Share is hidden on this screen even though its click is bound and handled in onClick.
        imgCommunityShare.setVisibility(View.GONE);
        sc_all = (ScrollView) findViewById(R.id.scrollview_second_hand_house_details_all);
        us = YbonApplication.getUser_2();
        mImageUrl = new ArrayList<String>();
        mImageName = new ArrayList<String>();
        id = getIntent().getStringExtra("id");
        houseid = id;
        // downDate returns before its reply arrives, so the adapter and scroll steps below run
        // first against empty data.
        downDate(houseid);
        fleaMarketListAdapter=new Medical_DoctorListNoerZDAdapter(SecondHandHouseDetailsActivity.this,fleaMarketLists);
        newhouseListPl.setAdapter(fleaMarketListAdapter);
        //列表平铺的方法
        Tools.setListViewHeightBasedOnChildrens(newhouseListPl);
        sc_all.smoothScrollTo(0, 0);
    }

    /**
     * Looks up the views of the expandable introduction. It registers the activity itself as
     * mShowMore's listener, which downDate later replaces with the expand/collapse toggle.
     */
    private void initConmont() {
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt = (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        mShowMore.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_second_hand_house_details_map.onResume();
        // Only the empty string is excluded here. The count and score replies come back as
        // messages 113 and 114.
        if (!"".equals(id)) {
            Request.getDiscuss(han, id, 113);
            Request.getScropNum(han, id, 114);
        }
        RequstDetailsComment();
        String username=us.getYbo_name();
        String pwd=us.getYbo_pass();
        // us is dereferenced without a null check, so getUser_2() must return a User. The
        // favourite query is sent only for a non-empty name, and its reply is handled by han.
        if(!"".equals(username)&&username!=null){
            Request.IsCollect(han,username,pwd,"HouseOld",houseid);
        }

    }

    @Override
    protected void onPause() {
        // The MapView follows the activity's lifecycle: it pauses before super.onPause, and on
        // destroy location display is turned off before the view is destroyed.
        tv_second_hand_house_details_map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        baiduMap.setMyLocationEnabled(false);
        tv_second_hand_house_details_map.onDestroy();
        super.onDestroy();
    }

    //拿二手房最新的五条回复列表
    void RequstDetailsComment() {
        Log.e("--", houseid);
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "0");//当前是第几页
        params.put("pageSize", "5");//一页有几条数据
        params.put("id", houseid);//二手房的id

        FinalHttp fh = new FinalHttp();
        String url = Request.Communityurl + "comment/list";

        fh.get(url, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                JSONObject json = null;
                try {
                    json = new JSONObject(str);
                    Log.e("str", str);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        // The list is cleared only inside the success branch, so a reply with
                        // success false keeps the comments already shown.
                        fleaMarketLists.clear();
                        JSONObject result = json.getJSONObject("result");
                        JSONArray content = result.getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            FleaMarketList fmlb = new FleaMarketList();
                            JSONObject ount = content.getJSONObject(i);
                            String doctordetals = ount.getString("content");
                            JSONObject publishUser = ount.getJSONObject("publishUser");
                            String img = publishUser.getString("headPhoto");
                            // An empty headPhoto leaves the item's image unset. A path starting
                            // with 'u' gets houseListImagurl as its prefix, and any other path
                            // gets houseListImagurl3; for example, "u1.jpg" becomes
                            // houseListImagurl + "u1.jpg".
                            if (img.length() > 0) {
                                if (img.charAt(0) == 'u') {
                                    fmlb.setImg(Request.houseListImagurl + img);
                                } else {
                                    fmlb.setImg(Request.houseListImagurl3 + img);
                                }
                            }
                            String sc = "";
                            // A null fraction becomes "0"; otherwise its text is kept. The check
                            // below then maps an empty string to "0" as well.
                            if (ount.isNull("fraction")) {
                                sc = "0";
                            } else {
                                sc = ount.getString("fraction");
                            }
                            // publishTime is read as a long and formatted by
                            // Tools.transferLongToDate into the item's location line.
                            long time = ount.getLong("publishTime");
                            String fabuTime = Tools.transferLongToDate(Long.valueOf(time));
                            fmlb.setTitle(publishUser.getString("nameCH"));
                            fmlb.setLocation(fabuTime);
                            fmlb.setDoctordetals(doctordetals);
                            if (!"".equals(sc) && sc != null) {
                                fmlb.setScrop(sc);
                            } else {
                                fmlb.setScrop("0");
                            }
                            fleaMarketLists.add(fmlb);
                        }
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Fetches one listing from Request.SecondHandHouseUrl1, parses it with Gson into
     * SecondHandHouseDetailsBean, and writes each value straight into its view. It then sends
     * message 1 so the carousel and map use the lists and coordinates just filled in.
     */
    private void downDate(String houseid) {
        // 网络请求
        AjaxParams params = new AjaxParams();
        params.put("id",houseid);
        FinalHttp fh = new FinalHttp();
        fh.get(Request.SecondHandHouseUrl1, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                Gson gson = new Gson();
                SecondHandHouseDetailsBean beanDetails = gson.fromJson(str, SecondHandHouseDetailsBean.class);
                lat  = beanDetails.getResult().getLat();
                lng  = beanDetails.getResult().getLng();
                title = beanDetails.getResult().getTitle();
                tvSecondHandHouseDetailsTitle.setText(beanDetails.getResult().getTitle());
                tvSecondHandHouseDetailsPrice.setText(beanDetails.getResult().getPresentPrice());
                tvSecondHandHouseDetailsDate.setText(Tools.transferLongToDate(Long.valueOf(beanDetails.getResult().getPublishTime())));
                tvSecondHandHouseDetailsPeopleNum.setText(beanDetails.getResult().getClicked() + "人");
                tvSecondHandHouseDetailsTel.setText(beanDetails.getResult().getTel());
                String huxing = beanDetails.getResult().getHuxing();
                QHux hx = YbonApplication.getQHux();
                String lastHx = "未知";
                // Scans the cached QHux table for the house-type code. A later match overwrites an
                // earlier one, and if nothing matches, "未知" is kept.
                for (int i = 0; i < hx.getHux().size(); i++) {
                    if (huxing.equals(hx.getHux().get(i).getHxID())) {
                        lastHx = hx.getHux().get(i).getHx();
                    }
                }
                comUserId = beanDetails.getResult().getPublishUser().getId() + "";
                tvSecondHandHouseDetailsHousetype.setText(lastHx);
                tvSecondHandHouseDetailsArea.setText(beanDetails.getResult().getArea() + "");
                String chaoxiang = "";
                // Only a value of 1 gives the first label; every other value, including 0, shows
                // the second.
                if (beanDetails.getResult().getChaoXiang() == 1) {
                    chaoxiang = "朝南";
                } else {
                    chaoxiang = "朝北";
                }
                tvSecondHandHouseDetailsDirection.setText(chaoxiang);
                // The current floor and total floors are joined with a slash; for example, 5 and
                // 18 display as "5/18".
                tvSecondHandHouseDetailsFloor.setText(beanDetails.getResult().getLouCeng() + "/" + beanDetails.getResult().getTotalCeng());
                // The community and district names are set only when those objects are present;
                // otherwise their views keep whatever text they had before.
                if (beanDetails.getResult().getSheQu() != null) {
                    tvSecondHandHouseDetailsVillage.setText(beanDetails.getResult().getSheQu().getName());
                }
                if (beanDetails.getResult().getXiaoQU() != null) {
                    tvSecondHandHouseDetailsDistrict.setText(beanDetails.getResult().getXiaoQU().getName());
                }
                mContentText.setText(Tools.getHtmlText(beanDetails.getResult().getIntroduction()));

                // 查看更多 收起功能
                mShowMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.show_more:
                                // 如果是收起 则展开
                                if (mState == SHRINK_UP_STATE) {
                                    hit_txt.setText("点击收起");
                                    mContentText.setMaxLines(Integer.MAX_VALUE);
                                    mContentText.requestLayout();
                                    mImageShrinkUp.setVisibility(View.VISIBLE);
                                    mImageSpread.setVisibility(View.GONE);
                                    mState = SPREAD_STATE;
                                    // 如果是展开 则收回
                                } else if (mState == SPREAD_STATE) {
                                    mContentText
                                            .setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                                    mContentText.requestLayout();
                                    mImageShrinkUp.setVisibility(View.GONE);
                                    hit_txt.setText("点击更多");
                                    mImageSpread.setVisibility(View.VISIBLE);
                                    mState = SHRINK_UP_STATE;
                                }
                                break;
                        }
                    }
                });
                tvSecondHandHouseDetailsAddress.setText(beanDetails
                        .getResult().getAddress());
                // The commerce, education, medical and traffic notes are joined with commas, and a
                // null value shows as the text "null".
                tvSecondHandHouseDetailsRim.setText(beanDetails.getResult()
                        .getMapCommerce()
                        + ","
                        + beanDetails.getResult().getMapEducation()
                        + ","
                        + beanDetails.getResult().getMapMedical()
                        + ","
                        + beanDetails.getResult().getMapTraffic());
                tvSecondHandHouseDetailsTelPerson.setText(beanDetails
                        .getResult().getLinkman());
                // The score is passed through Tools.getOnXiaoshu with 1, and the same float drives
                // both the score label and the rating bar.
                float f=Tools.getOnXiaoshu((float) beanDetails.getResult().getId().getScrop(),1);
                tvSecondHandHouseDetailsDianpingScroe.setText(f+"");
                tvSecondHandHouseDetailsDianpingNum.setText(beanDetails.getResult().getId()
                        .getNum());
                rbSecondHandHouseDetailsDianpingScroe.setRating(f);
                ImageURL = "";
                // With no files, one empty URL and one empty name are added so the carousel still
                // receives one entry. Otherwise each file path gets Request.imgTop as a prefix and
                // is paired with the listing title.
                if (beanDetails.getResult().getBathId0().getFiles().length<=0){
                    ImageURL = "";
                    mImageUrl.add(ImageURL);
                    mImageName.add("");
                }else{
                    for (int i = 0; i < beanDetails.getResult().getBathId0()
                            .getFiles().length; i++) {
                        String articlePath = beanDetails.getResult().getBathId0()
                                .getFiles()[i].getArticlePath();
                        ImageURL = Request.imgTop+articlePath;
                        mImageName.add(beanDetails.getResult().getTitle());
                        mImageUrl.add(ImageURL);
                    }
                }

                // This is sent only after lat, lng and both image lists are set, because message 1
                // reads all of them.
                han.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(SecondHandHouseDetailsActivity.this,"网络错误",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * A tap opens ImagePagerActivity at the tapped position with the whole mImageUrl list.
     * displayImage hands loading to Universal Image Loader with Constants.IM_IMAGE_OPTIONS.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent();
            intent.setClass(SecondHandHouseDetailsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", mImageUrl);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };

    /**
     * The Handler is created while the activity is being constructed, with that thread's Looper.
     * Every view change made from a reply goes through here by msg.what.
     */
    Handler han = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adCommunityView.setImageResources(mImageUrl,
                            mImageName, mAdCycleViewListener);
                    double lattitude = lat;
                    double longtitude = lng;
                    LatLng llA = new LatLng(lattitude, longtitude);
                    // The camera is centred on the listing at zoom 14 before the marker is placed.
                    MapStatusUpdate u = MapStatusUpdateFactory
                            .newMapStatus(new MapStatus.Builder()
                                    .target(llA).zoom(14.0f).build());
                    tv_second_hand_house_details_map.getMap().setMapStatus(u);
                    tv_second_hand_house_details_map.showScaleControl(false);
                    // Hides each direct child of the MapView that is an ImageView or a
                    // ZoomControls; the scale control was already turned off above.
                    int count = tv_second_hand_house_details_map.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = tv_second_hand_house_details_map.getChildAt(i);
                        if (child instanceof ImageView) {
                            child.setVisibility(View.INVISIBLE);
                        }
                        if (child instanceof ZoomControls) {
                            child.setVisibility(View.INVISIBLE);
                        }
                    }
                    BitmapDescriptor wgmarker = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_gcoding);
                    MarkerOptions oo1 = new MarkerOptions().position(llA).icon(wgmarker);
                    // The map is cleared first so that repeated message 1 deliveries still leave
                    // exactly one marker.
                    tv_second_hand_house_details_map.getMap().clear();
                    tv_second_hand_house_details_map.getMap().addOverlay(oo1);
                    break;
                case 2:
                    // The adapter already holds fleaMarketLists, so invalidating it redraws the
                    // list from the refilled data.
                    fleaMarketListAdapter.notifyDataSetInvalidated();
                    sc_all.smoothScrollTo(0, 0);
                    break;
                // 111 carries the initial favourite state. A true value switches on the filled
                // icon; a false value only sets sc and leaves the icon as it is.
                case 111:
                    Bundle bundle111 = msg.getData();
                    sc = bundle111.getBoolean("sc");
                    if (sc) {
                        tvCommunityLike.setImageResource(R.drawable.likesx);
                    }

                    break;
                // 110 is the result of removing a favourite. Only a true "sc" flag in the bundle
                // clears sc and restores the empty icon.
                case 110:
                    Bundle bundle110 = msg.getData();
                    if (bundle110.getBoolean("sc")) {
                        sc = false;
                        MToast("收藏已取消");
                        tvCommunityLike.setImageResource(R.drawable.icon_collect);
                    }
                    break;

                // 112 is the result of saving a favourite. Only a true "sc" flag sets sc, shows a
                // toast and fills the icon.
                case 112:
                    Bundle bundle112 = msg.getData();
                    if (bundle112.getBoolean("sc")) {
                        sc = true;
                        MToast("收藏成功");
                        tvCommunityLike.setImageResource(R.drawable.likesx);
                    }
                    break;

                // 200 reads its bundle and changes nothing.
                case 200:
                    Bundle bundle = msg.getData();

                    break;
                // 113 replaces the count from downDate only when it is above 0.
                case 113:
                    Bundle bundle113 = msg.getData();
                    int num = bundle113.getInt("num");
                    if (num > 0) {
                        tvSecondHandHouseDetailsDianpingNum.setText(num + "");
                    }
                    break;
                // 114 replaces the float score with an integer when it is above 0; for example, 4
                // sets the rating bar to 4 and the label to "4".
                case 114:
                    Bundle bundle114 = msg.getData();
                    int scrop = bundle114.getInt("num");
                    if (scrop > 0) {
                        rbSecondHandHouseDetailsDianpingScroe.setRating(scrop);
                        tvSecondHandHouseDetailsDianpingScroe.setText(scrop+"");
                    }
                    break;
            }
        }
    };

    /**
     * The view binder attaches this method to the listed ids, and mShowMore also reaches it until
     * downDate replaces that listener. In that case no case matches and the tap falls to default.
     */
    @Override
    @OnClick({R.id.img_community_back_details, R.id.img_community_share,
            R.id.tv_community_like, R.id.tv_second_hand_house_details_tel,R.id.tv_second_hand_house_details_wirte_comment,R.id.zhu_layout,R.id.tv_second_hand_house_details_map})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_community_back_details:
                finish();
                break;

            case R.id.img_community_share:
                // Sharing uses title and ImageURL, both of which are still null until the detail
                // reply sets them.
                AndroidShare as = new AndroidShare(
                        SecondHandHouseDetailsActivity.this, title, ImageURL);
                as.show();
                break;

            // A non-empty name on us toggles the favourite according to sc. Otherwise the
            // credentials come from the JSON cache file at Tools.userMessTxT, with the pass value
            // converted by Tools.JQRStoStr.
            case R.id.tv_community_like:
                String username1=us.getYbo_name();
                String pwd1=us.getYbo_pass();
                if (!"".equals(username1) && username1 != null) {
                    //先判断是否已收藏，收藏了取消收藏，没收藏则添加收藏
                    if(sc){
                        //取消收藏
                        Request.DelCollect(han,username1,pwd1,houseid);
                    }else{
                        //添加收藏
                        Request.SaveCollect(han,username1,pwd1,"HouseOld",houseid,title,"/house/old/info?id="+houseid);
                    }
                } else {
                    // 从缓存中读取信息
                    try {
                        File userMessTxT = new File(Tools.userMessTxT);
                        if (userMessTxT.exists()) {
                            String userMessStr = Tools.getTextFromFile(Tools.userMessTxT);
                            if (userMessStr.length() > 0) {
                                JSONObject jsonObject;
                                jsonObject = new JSONObject(userMessStr);
                                String username = jsonObject.getString("username");
                                String jqrs = jsonObject.getString("pass");
                                String password = Tools.JQRStoStr(YbonApplication.yboConetext, jqrs);
                                // Login is required when the name and password are both empty,
                                // both null, or both the string "null". Any other pair, even with
                                // one value empty, goes on to the favourite request.
                                if ("".equals(username) && "".equals(password) || username == null && password == null || "null".equals(username) && "null".equals(password)) {
                                    Toast.makeText(SecondHandHouseDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(SecondHandHouseDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                } else {
                                    if(sc){
                                        //取消收藏
                                        Request.DelCollect(han,username,password,houseid);
                                    }else{
                                        //添加收藏
                                        Request.SaveCollect(han,username,password,"HouseOld",houseid,title,"/house/old/info?id="+houseid);
                                    }
                                }
                            } else {
                                Toast.makeText(SecondHandHouseDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(SecondHandHouseDetailsActivity.this, LoginActivity.class);
                                intent.putExtra("tag", "Finish");
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(SecondHandHouseDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SecondHandHouseDetailsActivity.this, LoginActivity.class);
                            intent.putExtra("tag", "Finish");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            case R.id.tv_second_hand_house_details_tel:
                Intent intent = new Intent();
                //如果需要系统拨号软件接电话就需要启动一个Intent.ACTION_DIAL这样你就不需要自己弹出一个对话框来提示用户什么时候来拨打这个号码
                intent.setAction(Intent.ACTION_DIAL);
                //需要拨打电话的号码
                intent.setData(Uri.parse("tel:"+tvSecondHandHouseDetailsTel.getText().toString()));
                startActivity(intent);

                break;
            case R.id.tv_second_hand_house_details_wirte_comment:
                // 点击去写评论
                try {
                    // This blocks commenting on one's own listing. Before the detail reply,
                    // comUserId is null, so the check cannot match.
                    if (Tools.getUserID().equals(comUserId)) {
                        Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent1 = new Intent(SecondHandHouseDetailsActivity.this,
                            ActivityWriteMovieComment.class);
                    intent1.putExtra("id", houseid);//二手房的id
                    intent1.putExtra("comUserId", comUserId);
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens the full comment list for houseid. With no break, control drops into default,
            // which only breaks.
            case R.id.zhu_layout:
                Intent intent2 = new Intent(SecondHandHouseDetailsActivity.this, PublicCommentActivity.class);
                intent2.putExtra("id",houseid);
                startActivity(intent2);
            default:
                break;
        }
    }

    public void MToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * The base activity uses this layout; all injected ids and findViewById lookups must exist in
     * it.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_second_hand_house_details;
    }
}
