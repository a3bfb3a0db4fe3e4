/*
 * Shows one rental listing: it reads the listing id from the launching intent, loads the listing
 * detail and the first page of its comments over HTTP, and fills the injected views. Network
 * replies either write straight into the views or arrive as numbered messages on the han handler,
 * which refreshes the carousel, comment list, favourite icon, comment count and score. onResume
 * re-queries count, score, comments and favourite status each time the screen comes back. A single
 * onClick switch handles taps, including a favourite toggle that falls back to the saved login
 * file when no user is signed in in memory. When opened as type "publish", a sale button marks the
 * listing through a Retrofit call that closes the screen on success.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.HouseHxBeans;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;
import com.solvaro.oilfield.oilfiled.beans.NewHouseList;
import com.solvaro.oilfield.oilfiled.beans.SaleBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory2;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.CustomListView;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @描述：出租详情
 */

public class RenoutDetailsActivity extends YbonBaseActivity {

    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect;//收藏

    @InjectView(R.id.ad_view)
    ImageCycleView mAdView;      //轮播图

    @InjectView(R.id.rendout_details_title)
    TextView rendout_details_title;//标题

    @InjectView(R.id.rendout_details_mothmoney)
    TextView rendout_details_mothmoney;//月租金

    @InjectView(R.id.rent_type_tv)
    TextView renttype_tv;

    @InjectView(R.id.rendout_details_data)
    TextView rendout_details_data; //发布时间

    @InjectView(R.id.rendout_details_lxr)
    TextView rendout_details_lxr;//联系人

    @InjectView(R.id.rendout_details_tel)
    TextView rendout_details_tel;//电话

    @InjectView(R.id.rendout_details_hx)
    TextView rendout_details_hx;//户型

    @InjectView(R.id.rendout_details_num)
    TextView rendout_details_lc;//点击量

    @InjectView(R.id.rendout_details_zx)
    TextView rendout_details_zx;//装修

    @InjectView(R.id.rendout_details_nj)
    TextView rendout_details_nj;//面积

    @InjectView(R.id.intro_tv)
    TextView intro_tv;

    /**
     * Filled with "floor/total floors", for example "3/12".
     */
    @InjectView(R.id.rendout_details_lc)
    TextView flow_tv;//楼层

    @InjectView(R.id.rendout_details_xq)
    TextView rendout_details_xq;//小区

    @InjectView(R.id.rendout_details_qy)
    TextView rendout_details_qy; //区域

    @InjectView(R.id.rendout_detailnum)
    TextView rendout_detailnum;//楼盘评分文本

    @InjectView(R.id.rendout_detailnums)
    TextView rendout_detailnums;//评论数

    @InjectView(R.id.rating_rentoutnow)
    RatingBar rating_rentoutnow;//评分

    @InjectView(R.id.reout_lv)
    CustomListView reout_lv;

    @InjectView(R.id.tv_common_title)
    TextView tv_title;

    @InjectView(R.id.rentout_details_sale)
    TextView tv_community_sale;

    String telRegex = "[1][358]\\d{9}";

    ArrayList<HouseKeepingList> ahk;
    ArrayList<FleaMarketList> fleaMarketLists;
    ArrayList<String> mImageUrl;
    ArrayList<String> mImageName;
    /**
     * Backed by fleaMarketLists; getCommentListData clears and refills that same list object in
     * place, and message 2 then tells this adapter to redraw.
     */
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter = null;

    /**
     * Ten amenity labels. initView copies each one into its own HouseKeepingList in ahk, and its
     * loop count of 10 must match this array's length.
     */
    String[] name = {"空调", "床", "热水器", "宽带", "电视", "冰箱", "洗衣机", "暖气", "衣柜", "沙发"};

    /**
     * Mirrors the server's favourite state for this listing. Messages 111, 110 and 112 set it, and
     * the collect tap reads it to choose between deleting and saving.
     */
    boolean sc;//收藏
    /**
     * Stays "" until initView copies the intent's "id" extra into it. onResume only requests the
     * count and score when it is not "".
     */
    private String houseid = "";

    /**
     * The publisher's numeric id as text, set by RequeseNewHouseList. It stays null until the
     * detail reply arrives, and the write-comment tap compares it with the current user.
     */
    private String comUserId;

    User us;

    /**
     * Gets one entry per listing picture, holding the houseListImagurl-prefixed path and the
     * listing title.
     */
    ArrayList<HouseHxBeans> imagefilesArray = new ArrayList<HouseHxBeans>();

    /**
     * Both are set by RequeseNewHouseList and read by share and SaveCollect. They are null until
     * the detail reply arrives, and ImageURL ends up holding the last picture's URL, or "" when
     * there is none.
     */
    private String title, ImageURL;

    /**
     * Only show_more taps change this, flipping it between SHRINK_UP_STATE and SPREAD_STATE.
     * Starting collapsed means the first tap expands the introduction.
     */
    private int mState = SHRINK_UP_STATE;   //0:检测状态，不监听；1：收起状态；2：展开状态

    private static final int SHOW_CONTENT_NONE_STATE = 0;

    private static final int SHRINK_UP_STATE = 1;

    private static final int SPREAD_STATE = 2;

    private ImageView mImageSpread;

    private ImageView mImageShrinkUp;

    private RelativeLayout mShowMore;

    private TextView mContentText;

    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;

    private TextView hit_txt;

    /**
     * Runs every time the screen returns, so the counts, score, comment list and favourite icon
     * pick up changes made elsewhere, such as a comment just written. Reply codes 113 and 114
     * route to the handler's count and score branches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!"".equals(houseid)) {
            Request.getDiscuss(han, houseid, 113);
            Request.getScropNum(han, houseid, 114);
        }
        // Requested whether or not houseid is set; the "id" parameter is then just empty.
        getCommentListData();
        String s = us.getYbo_name();//用户名
        String user_p = us.getYbo_pass();
        //查询是否已收藏
        if (!"".equals(s) && s != null) {
            Request.IsCollect(han, s, user_p, "HouseRent", houseid);
        }
    }

    /**
     * Dispatches on msg.what. Favourite replies carry a boolean under "sc", while the count and
     * score replies carry an int under "num".
     */
    Handler han = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 is sent only by RequeseNewHouseList, after it has filled mImageUrl and
            // mImageName. The carousel is therefore bound only once both lists are complete, and
            // the comments are reloaded at the same time.
            if (msg.what == 1) {
                mAdView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
                getCommentListData();
            } else if (msg.what == 2) {
                // Code 2 follows getCommentListData refilling fleaMarketLists, so the list view
                // redraws from the new rows.
                fleaMarketListAdapter.notifyDataSetInvalidated();
            } else if (msg.what == 111) {
                // The favourite query reply only switches the icon to the filled heart when true.
                // A false value leaves whatever icon is already shown.
                sc = msg.getData().getBoolean("sc");
                if (sc) {
                    rentout_details_collect.setImageResource(R.drawable.likesx);
                }
            } else if (msg.what == 110) {
                boolean scqx = msg.getData().getBoolean("sc");
                if (scqx) {
                    sc = false;
                    MToast("收藏已取消");
                    rentout_details_collect.setImageResource(R.drawable.icon_collect);
                }
            } else if (msg.what == 112) {
                boolean isSave = msg.getData().getBoolean("sc");
                if (isSave) {
                    sc = true;
                    MToast("收藏成功");
                    rentout_details_collect.setImageResource(R.drawable.likesx);
                }
            } else if (msg.what == 113) {
                int num = msg.getData().getInt("num");
                if (num > 0) {
                    rendout_detailnums.setText("" + num);
                }
            } else if (msg.what == 114) {
                int num = msg.getData().getInt("num");
                if (num > 0) {
                    rating_rentoutnow.setRating(num);
                    rendout_detailnum.setText("" + num);
                    LD.E("NUM:-----------------  >" + num);
                }
            }
        }
    };

    public void MToast(String title) {
        Toast.makeText(RenoutDetailsActivity.this, title, Toast.LENGTH_SHORT).show();
    }

    /**
     * 轮播图点击
     */

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // Opens the image pager at the tapped index with the whole mImageUrl list, the same list
        // the carousel was bound with, so the positions line up.
        @Override
        public void onImageClick(int postion, View imageView) {
            Intent intent = new Intent();
            intent.setClass(RenoutDetailsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", postion);
            intent.putStringArrayListExtra("list_url", mImageUrl);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Loads each carousel image through the shared Universal Image Loader instance using
            // the app-wide image options.
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };

    /**
     * Fetches page 1, with up to five comments, for this listing from Request.Communityurl +
     * "comment/list". The list is cleared before it is rebuilt, because this runs both from
     * onResume and after message 1, so a single visit loads it at least twice. A reply with
     * success false, or a JSON error, leaves the previous rows untouched.
     */
    private void getCommentListData() {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "1");
        params.put("pageSize", "5");
        params.put("id", houseid);
        String url = Request.Communityurl + "comment/list";
        FinalHttp http = new FinalHttp();
        http.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                JSONObject object = null;
                try {
                    object = new JSONObject(s);
                    boolean issuss = object.getBoolean("success");
                    if (issuss) {
                        fleaMarketLists.clear();
                        JSONObject data = object.getJSONObject("result");
                        JSONArray array = data.getJSONArray("content");
                        for (int i = 0; i < array.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject r = array.getJSONObject(i);
                            String c = r.getString("content");
                            JSONObject publishUser = r.getJSONObject("publishUser");
                            String source = publishUser.getString("headPhoto");
                            // A head photo path starting with "u" gets the houseListImagurl
                            // prefix, and any other path gets houseListImagurl3. For example,
                            // "u12.png" becomes houseListImagurl + "u12.png".
                            if (source.startsWith("u")) {
                                source = Request.houseListImagurl + source;
                            } else {
                                source = Request.houseListImagurl3 + source;
                            }
                            String num;
                            // A missing or null "fraction" becomes "0", so every row carries a
                            // score string.
                            if (r.isNull("fraction")) {
                                num = "0";
                            } else {
                                num = r.getString("fraction");
                            }
                            long time = r.getLong("publishTime");
                            String name = r.getJSONObject("publishUser").getString("nameCH");
                            String times = Tools.transferLongToDate(Long.valueOf(time));
                            // The row fields are reused: the avatar goes into img, the author name
                            // into title, the formatted date into location, the comment text into
                            // doctordetals and the score into scrop.
                            fleaMarketList.setImg(source);
                            fleaMarketList.setTitle(name);
                            fleaMarketList.setLocation(times);
                            fleaMarketList.setDoctordetals(c);
                            if (!"".equals(num) && num != null) {
                                fleaMarketList.setScrop(num);
                            } else {
                                fleaMarketList.setScrop("0");
                            }
                            fleaMarketLists.add(fleaMarketList);
                        }
                        // Sent only after the whole array has parsed. If any comment lacks a
                        // required key, the exception skips this message, and the list stays
                        // cleared but is not redrawn.
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the expandable introduction views that have no injected fields. Taps on show_more
     * route into this activity's onClick, where the expand and collapse toggle lives.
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
    public int getLayout() {
        return R.layout.activity_renout_details;
    }

    @Override
    public void initView() {
        super.initView();
        initConmont();
        fleaMarketLists = new ArrayList<FleaMarketList>();

        tv_title.setText("租房");

        houseid = getIntent().getStringExtra("id");
        us = YbonApplication.getUser_2();
        mImageUrl = new ArrayList<String>();
        mImageName = new ArrayList<String>();
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(RenoutDetailsActivity.this, fleaMarketLists);
        reout_lv.setAdapter(fleaMarketListAdapter);
        ahk = new ArrayList<HouseKeepingList>();
        for (int i = 0; i < 10; i++) {
            HouseKeepingList house = new HouseKeepingList();
            house.setTitle(name[i]);
            ahk.add(house);
        }

        // Later checks win: the sale button is shown only for type "publish", and then cjzt "yes"
        // or audited "false" hide both it and the collect icon. For example, type "publish"
        // together with audited "false" leaves both hidden.
        if (getIntent().getStringExtra("type") != null && "publish".equals(getIntent().getStringExtra("type"))) {
            tv_community_sale.setVisibility(View.VISIBLE);
            rentout_details_collect.setVisibility(View.GONE);
        }

        if (getIntent().getStringExtra("cjzt") != null) {
            if ("yes".equals(getIntent().getStringExtra("cjzt"))) {
                tv_community_sale.setVisibility(View.GONE);
                rentout_details_collect.setVisibility(View.GONE);
            }
        }

        if (getIntent().getStringExtra("audited") != null) {
            if ("false".equals(getIntent().getStringExtra("audited"))) {
                tv_community_sale.setVisibility(View.GONE);
                rentout_details_collect.setVisibility(View.GONE);
            }
        }

        // The sale button is handled here directly, not through the onClick switch.
        tv_community_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sale();
            }
        });

        RequeseNewHouseList(houseid);
    }

    /**
     * The base handler runs first for every tap, and then the switch acts by id. Ids without a
     * case get only the base handling.
     */
    @Override
    @OnClick({R.id.rentout_details_collect, R.id.img_common_back, R.id.rendout_details_tel,
            R.id.rentout_details_share, R.id.show_more, R.id.tv_details_wirte_commentDP,R.id.comm_layout, R.id.phone_iv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.comm_layout:
                Intent intent=new Intent(RenoutDetailsActivity.this, PublicCommentActivity.class);
                // The full comment screen receives only the listing id.
                intent.putExtra("id",houseid);
                startActivity(intent);
                break;
            case R.id.tv_details_wirte_commentDP:
                // Blocks self-comments when the signed-in user id equals the publisher id. For
                // example, a publisher id of 7 arrives as "7", so user "7" gets the toast. Before
                // the detail loads, comUserId is null, so the comparison is false and the tap is
                // allowed.
                if (Tools.getUserID().equals(comUserId)) {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentWt = new Intent(RenoutDetailsActivity.this, ActivityWriteMovieComment.class);
                    intentWt.putExtra("id", houseid);
                    intentWt.putExtra("comUserId", comUserId);
                    startActivity(intentWt);
                }
                break;
            case R.id.show_more:
                // Collapsed shows three lines with the "click for more" hint; expanded lifts the
                // line limit and shows the "collapse" hint. requestLayout re-measures the text
                // after the limit changes.
                if (mState == SPREAD_STATE) {
                    mContentText.setMaxLines(3);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.GONE);
                    hit_txt.setText("点击更多");
                    mImageSpread.setVisibility(View.VISIBLE);
                    mState = SHRINK_UP_STATE;
                } else if (mState == SHRINK_UP_STATE) {
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    hit_txt.setText("点击收起");
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }
                break;
            case R.id.rendout_details_tel:
                // Dials whatever the phone label shows. ACTION_DIAL opens the dialer with the
                // number filled in and does not place the call.
                String phoneNumber = rendout_details_tel.getText().toString();
                Intent intenttel = new Intent();
                intenttel.setAction(Intent.ACTION_DIAL);
                intenttel.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intenttel);
                break;
            case R.id.img_common_back:
                finish();
                break;
            case R.id.rentout_details_share:
                // Shares the title and last picture URL saved by RequeseNewHouseList; both are
                // still null if the detail has not loaded.
                AndroidShare as = new AndroidShare(
                        RenoutDetailsActivity.this,
                        title,
                        ImageURL);
                as.show();
                break;
            case R.id.rentout_details_collect://设置收藏
                String s = us.getYbo_name();//用户名
                String user_p = us.getYbo_pass();
                // With no in-memory user name, the saved login file is read and its password is
                // decoded with Tools.JQRStoStr before being used for the favourite request.
                if ("".equals(s) || s == null) {
                    File file = new File(Tools.userMessTxT);
                    try {
                        if (file.exists()) {
                            String json = Tools.getTextFromFile(Tools.userMessTxT);
                            if (json.length() > 0) {
                                JSONObject loginJson = new JSONObject(json);
                                String name = loginJson.getString("username");//用户名
                                String pwd = loginJson.getString("pass");//密码
                                pwd = Tools.JQRStoStr(YbonApplication.yboConetext, pwd);
                                // && binds tighter than ||, so the login prompt appears only when
                                // name and password are both "", both null, or both the text
                                // "null".
                                if ("".equals(name) && "".equals(pwd) || name == null && pwd == null
                                        || "null".equals(name) && "null".equals(pwd)) {
                                    Toast.makeText(RenoutDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent loginIntent = new Intent(RenoutDetailsActivity.this, LoginActivity.class);
                                    loginIntent.putExtra("tag", "Finish");
                                    startActivity(loginIntent);
                                } else {
                                    // The current favourite state picks the request: a listing
                                    // that is already saved is deleted, and otherwise it is saved.
                                    // The reply arrives as message 110 or 112.
                                    if (sc) {
                                        Request.DelCollect(han, name, pwd, houseid);
                                    } else {
                                        // Saves under type "HouseRent" with the listing title
                                        // (a rental without photos has no first caption). The path
                                        // is built from houseid, e.g. id 42 gives
                                        // "/house/rent/info?id=42".
                                        Request.SaveCollect(han, name, pwd, "HouseRent", houseid, title, "/house/rent/info?id=" + houseid);
                                    }
                                }
                            } else {
                                // A login file that exists but is empty is treated as signed out.
                                Toast.makeText(RenoutDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                Intent loginIntent = new Intent(RenoutDetailsActivity.this, LoginActivity.class);
                                loginIntent.putExtra("tag", "Finish");
                                startActivity(loginIntent);
                            }
                        } else {
                            // A missing login file also means signed out. The "Finish" tag is
                            // handed to LoginActivity.
                            Toast.makeText(RenoutDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(RenoutDetailsActivity.this, LoginActivity.class);
                            loginIntent.putExtra("tag", "Finish");
                            startActivity(loginIntent);
                        }
                    } catch (Exception e) {
                        // Missing JSON keys or read failures end up here with only a stack trace,
                        // so the user sees no prompt.
                        e.printStackTrace();
                    }
                } else {
                    // The signed-in path uses the in-memory credentials directly, with the same
                    // delete-or-save choice.
                    if (sc) {
                        Request.DelCollect(han, s, user_p, houseid);
                    } else {
                        Request.SaveCollect(han, s, user_p, "HouseRent", houseid, title, "/house/rent/info?id=" + houseid);
                    }
                }
                break;
        }
    }

    /**
     * GETs Request.houseListImagurl2 + RENTOUTDETAILURL for the given id and fills every detail
     * view from "result". Required keys are read with get calls, including id, publishUser, title,
     * decorate, tel, publishTime, linkman, louLayer, totalLayer and imgs. If any of them is
     * missing, a JSONException jumps to the catch, so no views are filled and message 1 is never
     * sent.
     */
    void RequeseNewHouseList(final String houseid) {
        String url = Request.houseListImagurl2 + Request.RENTOUTDETAILURL;
        AjaxParams params = new AjaxParams();
        params.put("id", houseid);
        FinalHttp http = new FinalHttp();
        http.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                JSONObject object = null;
                try {
                    object = new JSONObject(s);
                    boolean issuss = object.getBoolean("success");
                    if (issuss) {
                        JSONObject data = object.getJSONObject("result");
                        NewHouseList newHouseList = new NewHouseList();
                        // The nested "id" object carries "num", the comment count, and "scrop",
                        // the score. Both are turned into text for the count label and the rating.
                        JSONObject data1 = data.getJSONObject("id");
                        int uu = data1.getInt("num");
                        String ncc = "" + uu;
                        int scropc = data1.getInt("scrop");
                        String scrop = "" + scropc;
                        JSONObject publishUser = data.getJSONObject("publishUser");
                        // Kept as text so the write-comment check can compare it with
                        // Tools.getUserID().
                        comUserId = publishUser.getInt("id") + "";
                        title = data.getString("title");
                        String address = data.getString("address");
                        String decorate = data.getString("decorate");
                        // The decoration code is turned into a label through the application's
                        // decoration-state table.
                        String desc = Tools.getHouseState(YbonApplication.getHouseZXState().getZxstate(), decorate);
                        String tel = data.getString("tel");
                        int area = 0;
                        // An absent area, a JSON null, or the literal text "null" all leave area
                        // at 0.
                        if (!data.isNull("area")) {
                            String a = data.getString("area");
                            if (!"null".equals(a)) {
                                area = data.getInt("area");
                            }
                        }
                        long publishTime = data.getLong("publishTime");
                        String payType = "";
                        if (!data.isNull("payType")) {
                            payType = data.getString("payType");
                        }
                        // The payment code, or "" when absent, is turned into a label through the
                        // application's rent pay-type map.
                        String keyss = Tools.getHouseState(YbonApplication.getRentPayType().getMap(), payType);

                        int clicked = 0;
                        if (!data.isNull("clicked")) {
                            clicked = data.getInt("clicked");
                        }
                        String linkman = data.getString("linkman");

                        // Falls back to "暂无" when the introduction is missing or null.
                        String introduction = "暂无";
                        if (!data.isNull("introduction")) {
                            introduction = data.getString("introduction");
                        }
                        int louLayer = data.getInt("louLayer");
                        int totalLayer = data.getInt("totalLayer");
                        int hx = 0;
                        if (!data.isNull("huxing")) {
                            hx = data.getInt("huxing");
                        }
                        String xiaoqu = "";
                        if (!data.isNull("xiaoQU")) {
                            JSONObject houseXiaoqu = data.getJSONObject("xiaoQU");//小区名称
                            xiaoqu = houseXiaoqu.getString("name");
                        }
                        String sheqq = "";
                        if (!data.isNull("sheQu")) {
                            JSONObject houseSheq = data.getJSONObject("sheQu");//社区名称
                            sheqq = houseSheq.getString("name");
                        }
                        int pricee = 0;
                        if (!data.isNull("price")) {
                            pricee = data.getInt("price");
                        }

                        String piexe = "" + pricee;
                        rendout_details_mothmoney.setText("" + piexe);
                        renttype_tv.setText(keyss);
                        rendout_details_title.setText("" + title);
                        rendout_details_lc.setText("" + clicked);//流量
                        rendout_details_data.setText(Tools.transferLongToDate(Long.valueOf(publishTime)));
                        // An empty tel, or the text "null", shows "无" instead of a number.
                        if (!"".equals(tel) && !"null".equals(tel)) {
                            rendout_details_tel.setText(tel);
                        } else {
                            rendout_details_tel.setText("无");
                        }
                        rendout_details_lxr.setText(linkman);
                        rendout_detailnums.setText(ncc);
                        // The score passes through Tools.getOnXiaoshu with argument 1, and that
                        // one value drives both the score text and the rating bar.
                        float scrops = Tools.getOnXiaoshu(Float.valueOf(scrop), 1);
                        rendout_detailnum.setText("" + (scrops));//评分文本
                        rating_rentoutnow.setRating(scrops);
                        String hxs = Tools.getStringHxName(hx + "");
                        rendout_details_hx.setText(hxs);
                        flow_tv.setText(louLayer + "/" + totalLayer);
                        rendout_details_xq.setText(xiaoqu);
                        rendout_details_qy.setText(sheqq);
                        if (introduction == null) {
                            introduction = "";
                        }
                        // Renders the introduction as rich text into mContentText, with clickable
                        // links and images. Link taps open a browser, and image taps open the
                        // pager.
                        RichText.from(introduction)
                                .clickable(true)
                                .urlClick(new OnUrlClickListener() {
                                    @Override
                                    public boolean urlClicked(String url) {
                                        Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();
                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // EXTRA_APPLICATION_ID with this package name lets the
                                        // browser reuse one window for links opened from this app.
                                        intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                                                getPackageName());
                                        try {
                                            startActivity(intent);
                                            Log.i("RichText", "zz:" + url);
                                            return true;
                                        } catch (ActivityNotFoundException e) {
                                            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                                        }
                                        // Returns false when no activity can show the link.
                                        return false;
                                    }
                                })
                                .imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position) {
                                        Log.i("RichText", imageUrls.get(position));
                                        Intent intent = new Intent();
                                        intent.setClass(RenoutDetailsActivity.this, ImagePagerActivity.class);
                                        intent.putExtra("title_tv", "图片查看");
                                        intent.putExtra("position", position);
                                        intent.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                        startActivity(intent);
                                    }
                                }).into(mContentText);
                        rendout_details_zx.setText(desc);
                        rendout_details_nj.setText(area + "");
                        // For each picture, mImageUrl gets the imgTop-prefixed path (or "" when
                        // articlePath is null), mImageName gets the title, and imagefilesArray
                        // gets the houseListImagurl-prefixed path. These lists are appended to and
                        // never cleared, and ImageURL finishes as the last picture's URL.
                        JSONObject imgs = data.getJSONObject("imgs");
                        ImageURL = "";
                        JSONArray pics = imgs.getJSONArray("files");
                        if (pics.length() > 0) {
                            for (int j = 0; j < pics.length(); j++) {
                                JSONObject pic = pics.getJSONObject(j);
                                HouseHxBeans hxBeans = new HouseHxBeans();
                                String datailImageurl = pic.getString("articlePath");
                                String datailtitle = title;
                                if (pic.isNull("articlePath")) {
                                    ImageURL = "";
                                } else {
                                    ImageURL = Request.imgTop + datailImageurl;
                                }
                                mImageName.add(datailtitle);
                                mImageUrl.add(ImageURL);
                                datailImageurl = Request.houseListImagurl + datailImageurl;
                                hxBeans.setUrl(datailImageurl);
                                hxBeans.setConttent(datailtitle);
                                imagefilesArray.add(hxBeans);
                            }
                        } else {
                            ImageURL = "";
                            mImageUrl.add(ImageURL);
                            mImageName.add("");
                        }
                        // Only now are both image lists complete, so the handler can bind the
                        // carousel.
                        han.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls houseCj with the listing id and 1. A successful body shows a toast and closes the
     * screen. A null body, or one whose success flag is false, does nothing. A network failure
     * shows a toast asking the user to retry.
     */
    private void sale() {
        IRetrofitFactory2.getInstance().houseCj(houseid, 1).enqueue(new Callback<SaleBean>() {
            @Override
            public void onResponse(Call<SaleBean> call, Response<SaleBean> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        Toast.makeText(RenoutDetailsActivity.this, "出售成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaleBean> call, Throwable t) {
                Toast.makeText(RenoutDetailsActivity.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }
}
