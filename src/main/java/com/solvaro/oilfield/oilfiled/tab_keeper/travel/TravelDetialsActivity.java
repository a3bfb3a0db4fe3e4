package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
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

public class TravelDetialsActivity extends YbonBaseActivity {
    User currentUser;
    @InjectView(R.id.travel_num)
    TextView travel_num;
    @InjectView(R.id.travel_nums)
    TextView travel_nums;
    @InjectView(R.id.rendout_details_hx)
    TextView rendout_details_hx;
    @InjectView(R.id.rendout_details_title)
    TextView rendout_details_title;
    @InjectView(R.id.rendout_details_data)
    TextView rendout_details_data;
    @InjectView(R.id.rendout_details_lxr)
    TextView rendout_details_lxr;
    @InjectView(R.id.rendout_details_tel)
    TextView rendout_details_tel;
    @InjectView(R.id.rendout_details_zx)
    TextView rendout_details_zx;
    @InjectView(R.id.travel_prices)
    TextView travel_prices;
    @InjectView(R.id.travel_numd)
    TextView travel_numd;
    @InjectView(R.id.roomRatingBarSmall)
    RatingBar roomRatingBarSmall;
    TravelDetialsActivity activity;
    //轮播图容器
    @InjectView(R.id.ad_view)
    ImageCycleView adView;
    //图片描述
    ArrayList<String> mImageName;
    ArrayList<String> mImageUrl;
    String id;
    String src;
    String num;
    String type;
    private String imageURL;
    @InjectView(R.id.listview_house_keeping_details_list)
    ListView listviewHouseKeepingDetailsList;
    private String title;
    @InjectView(R.id.rentout_details_collect)
    ImageView rentout_details_collect; //收藏效果的ICON
    boolean isCollected ; //是否收藏过该内容
    private TextView mContentText;
    private TextView hit_txt;
    private RelativeLayout mShowMore;
    private ImageView mImageSpread;
    private ImageView mImageShrinkUp;
    private static final int SHOW_CONTENT_NONE_STATE = 0;
    private static final int SHRINK_UP_STATE = 1;
    private static final int SPREAD_STATE = 2;
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    //点击“点击更多“、”点击收起“标记
    private int mState = SHRINK_UP_STATE;

    ArrayList<FleaMarketList> fleaMarketLists;
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;

    String comUserId;

    /**
     * Looks up the expandable text block and its toggle. These views are found by hand rather than
     * injected.
     */
    private void initConmont() {
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt = (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        // show_more also gets a click binding through the @OnClick list. setOnClickListener keeps
        // only the last listener set, and both paths lead to onClick.
        mShowMore.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_travel_detials;
    }

    @Override
    public void initView() {
        super.initView();
        initConmont();
        ((ScrollView) findViewById(R.id.scrollview_travel_details_all)).smoothScrollTo(0, 0);
        //获取用户信息
        currentUser = YbonApplication.getUser_2();
        activity = this;
        mImageUrl = new ArrayList<>();
        mImageName = new ArrayList<String>();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        src = intent.getStringExtra("sc");
        num = intent.getStringExtra("num");
        type = intent.getStringExtra("type");
        // The "sc" extra must be a float string, because parseFloat throws on anything else; -1
        // means no score is known, so the score, count and type views keep their defaults until
        // the detail response fills them.
        float v = Float.parseFloat(src);
        if (v != -1) {
            float xiaoshu = Tools.getOnXiaoshu(v, 1);
            travel_num.setText("" + xiaoshu);
            travel_nums.setText(num);
            rendout_details_hx.setText(type);
            roomRatingBarSmall.setRating(xiaoshu);
        }

        fleaMarketLists = new ArrayList<>();
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(this, fleaMarketLists);
        listviewHouseKeepingDetailsList.setAdapter(fleaMarketListAdapter);

        //请求数据返回主线程进行处理
        RequstMoveDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The comment count (113) and the score (114) are refreshed on every resume so they show
        // changes made on other screens.
        if (!"".equals(id)) {
            Request.getDiscuss(handler, id, 113);
            Request.getScropNum(handler, id, 114);
        }
        //请求评论
        RequstDetailsComment();
        String name = currentUser.getYbo_name();
        String pass = currentUser.getYbo_pass();
        // The collect state is queried only when the cached user has a name; otherwise the icon
        // keeps its default.
        if ("".equals(name) || name == null) {

        } else {
            //判断当前内容是否收藏
            Request.IsCollect(handler, name, pass, "Tour", id);
        }
    }

    /**
     * 请求评论列表
     */
    void RequstDetailsComment() {
        AjaxParams params = new AjaxParams();
        // Only the first page of five comments is shown here; the full list opens from the "test"
        // view.
        params.put("pageNumber", "1");
        params.put("pageSize", "5");
        params.put("id", id);
        String urlText = Request.Communityurl + "comment/list";
        new FinalHttp().get(urlText, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The list is cleared before refilling because onResume runs this on every
                        // return to the screen; without it, comments would be appended again each
                        // time.
                        fleaMarketLists.clear();
                        JSONObject js = jsonObject.getJSONObject("result");
                        JSONArray content = js.getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject ds = content.getJSONObject(i);
                            String content1 = ds.getString("content");
                            String fraction = ds.getString("fraction");
                            long publishTime = ds.getLong("publishTime");
                            String s1 = Tools.transferLongToDate(publishTime);
                            JSONObject publishUser = ds.getJSONObject("publishUser");
                            String nameCH = publishUser.getString("nameCH");
                            fleaMarketList.setTitle(nameCH);
                            fleaMarketList.setLocation(s1);
                            String headPhoto = publishUser.getString("headPhoto");
                            if (headPhoto.length() > 0) {
                                // Avatar paths starting with 'u' get the houseListImagurl prefix
                                // and all others get houseListImagurl3. An empty path stays empty
                                // instead of becoming a bare prefix.
                                if (headPhoto.charAt(0) == 'u') {
                                    fleaMarketList.setImg(Request.houseListImagurl + headPhoto);
                                } else {
                                    fleaMarketList.setImg(Request.houseListImagurl3 + headPhoto);
                                }
                            } else {
                                fleaMarketList.setImg("");
                            }
                            fleaMarketList.setDoctordetals(content1);
                            fleaMarketList.setScrop(fraction);
                            fleaMarketLists.add(fleaMarketList);
                        }
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Message codes: 1 binds the carousel, 2 refreshes the comment list, 111 shows the stored
     * collect state, 110 and 112 report a collect being removed or added, 113 is the comment count
     * and 114 is the score. 110 and 112 change isCollected only when the "sc" flag is true.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                adView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
            } else if (what == 2) {
                //刷新评论列表
                fleaMarketListAdapter.notifyDataSetInvalidated();
            } else if (what == 111) {
                isCollected = msg.getData().getBoolean("sc");
                if (isCollected) {
                    rentout_details_collect.setImageResource(R.drawable.likesx);
                }
            } else if (what == 110) {
                boolean sc = msg.getData().getBoolean("sc");
                if (sc) {
                    isCollected = false;
                    MToast("收藏已取消");
                    rentout_details_collect.setImageResource(R.drawable.icon_collect);
                }
            } else if (what == 112) {
                boolean sc1 = msg.getData().getBoolean("sc");
                if (sc1) {
                    isCollected = true;
                    MToast("收藏成功");
                    rentout_details_collect.setImageResource(R.drawable.likesx);
                }
            } else if (what == 113) {
                // A count of 0 or less leaves the value already shown in place rather than
                // overwriting it with 0.
                int num = msg.getData().getInt("num");
                if (num > 0) {
                    travel_nums.setText(num + "");
                }
            } else if (what == 114) {
                // The score arrives as an int, so the rating bar and label show whole numbers
                // here, even when the detail response gave a fraction.
                int num = msg.getData().getInt("num");
                if (num > 0) {
                    roomRatingBarSmall.setRating(num);
                    travel_num.setText(num + "");
                    LD.E("NUM:-----------------  >"+num);
                }
            }
        }
    };

    public void MToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求详情数据
     */
    void RequstMoveDetails() {
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        String urlText = Request.Travelurl + "info";
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(urlText, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject jsal = jsonObject.getJSONObject("result");
                        // The score and comment count come from the nested "id" object, not from
                        // top-level fields. scrop defaults to 0, and these values replace whatever
                        // the intent extras put on screen.
                        String type = jsal.getJSONObject("typeId").optString("val", "无");
                        JSONObject id = jsal.optJSONObject("id");
                        double scrop = id.optDouble("scrop", 0);
                        String nums = id.optString("num");
                        float xiaoshu = Tools.getOnXiaoshu((float) scrop, 1);
                        JSONObject createUser = jsal.getJSONObject("createUser");
                        int id1 = createUser.getInt("id");
                        comUserId = "" + id1;
                        travel_num.setText("" + xiaoshu);
                        travel_nums.setText(nums);
                        rendout_details_hx.setText(type);
                        roomRatingBarSmall.setRating(xiaoshu);

                        title = jsal.getString("title");
                        String dayNumber = jsal.getString("dayNumber");
                        String presentPrice = jsal.getString("presentPrice");
                        String introduction = jsal.getString("introduction");
                        String telMan = jsal.getString("telMan");
                        String phone = jsal.getString("phone");
                        long createTime = jsal.getLong("createTime");
                        String transferLongToDate = Tools.transferLongToDate(createTime);
                        String pageView = jsal.getString("pageView");
                        String scenicSpot = jsal.getString("scenicSpot");
                        String arrange = jsal.getString("arrange");
                        travel_numd.setText(transferLongToDate);
                        rendout_details_title.setText(scenicSpot);
                        rendout_details_zx.setText(dayNumber);
                        travel_prices.setText(presentPrice);
                        //对Htlm文件进行处理
                        String textHtml = Tools.getHtml(arrange).toString();
                        RichText.from(textHtml)
                                .clickable(true)
                                .urlClick(new OnUrlClickListener() {
                                    @Override
                                    public boolean urlClicked(String url) {
                                        Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();
                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // EXTRA_APPLICATION_ID lets the browser reuse one window
                                        // for links from this app. The method returns true only
                                        // when an activity was started and false when nothing can
                                        // handle the URL.
                                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                                        try {
                                            startActivity(intent);
                                            Log.i("RichText", "zz:" + url);
                                            return true;
                                        } catch (ActivityNotFoundException e) {
                                            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                                        }
                                        return false;
                                    }
                                }).imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                Log.i("RichText", imageUrls.get(position));
                                Intent intent = new Intent();
                                intent.setClass(TravelDetialsActivity.this, ImagePagerActivity.class);
                                intent.putExtra("title_tv", "图片查看");
                                intent.putExtra("position", position);
                                // The cast requires RichText to pass an ArrayList, since
                                // putStringArrayListExtra accepts only that type.
                                intent.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                startActivity(intent);
                            }
                        })
                                .into(mContentText);
                        //根据返回值设置界面：
                        rendout_details_tel.setText(phone);
                        //点击拨打电话
                        rendout_details_tel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent phoneIntent = new Intent();
                                // DIAL opens the dialer with the number filled in but does not
                                // place the call. The number is read from the view when clicked,
                                // so it follows the latest response.
                                phoneIntent.setAction("android.intent.action.DIAL");
                                phoneIntent.setData(Uri.parse("tel:" + rendout_details_tel.getText().toString()));
                                startActivity(phoneIntent);
                            }
                        });
                        rendout_details_lxr.setText(telMan);
                        rendout_details_data.setText(pageView);
                        //热度

                        JSONObject batchId0 = jsal.getJSONObject("batchId0");
                        JSONArray files = batchId0.getJSONArray("files");
                        // This branch is the placeholder path: one empty URL paired with the
                        // title. Otherwise each file adds one URL and one title, so mImageUrl and
                        // mImageName always stay the same length.
                        if (files.length() < 0) {
                            mImageUrl.add("");
                            mImageName.add(title);
                        } else {
                            for (int i = 0; i < files.length(); i++) {
                                JSONObject batchId00 = files.getJSONObject(i);
                                // imageURL keeps the articlePath of the last file in the loop, so
                                // sharing uses the last carousel image.
                                imageURL = batchId00.getString("articlePath");
                                mImageUrl.add(Request.imgTop + imageURL);
                                mImageName.add(title);
                            }
                        }
                        // Message 1 binds the carousel only after both lists are filled. The lists
                        // are never cleared, so calling this method twice would show every image
                        // twice.
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //*****************************图片轮播工具显示开始*******************************************
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent();
            intent.setClass(TravelDetialsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", (ArrayList<String>) mImageUrl);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };
    //*****************************图片轮播工具显示结束*******************************************

    @OnClick({R.id.img_common_back, R.id.rentout_details_collect, R.id.rentout_details_share
            , R.id.tv_travel_details_wirte_comment, R.id.test, R.id.show_more})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back: //返回点击
                finish();
                break;
            case R.id.rentout_details_collect:
                //判断当前用户是否登录
                String name = currentUser.getYbo_name();
                String pass = currentUser.getYbo_pass();
                if ("".equals(name) || name == null) {
                    try {
                        File file = new File(Tools.userMessTxT);
                        if (file.exists()) {
                            String strOld = Tools.getTextFromFile(Tools.userMessTxT);
                            if (strOld.length() > 0) {
                                JSONObject jsonObject = new JSONObject(strOld);
                                String username = jsonObject.getString("username");
                                String pass_txt = jsonObject.getString("pass");
                                String Password = Tools.JQRStoStr(YbonApplication.yboConetext, pass_txt);
                                if ("".equals(username) && "".equals(Password) || username == null && Password == null || "null".equals(username) && "null".equals(Password)) {
                                    Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                } else {
                                    //收藏取消请求
                                    if (isCollected) {
                                        Request.DelCollect(handler, username, Password, id);
                                    } else {//收藏请求
                                        // The collection is stored under type "Tour", with the
                                        // shown title and a link built from the id. For example,
                                        // id 42 gives "/tour/info?id=42".
                                        Request.SaveCollect(handler, username, Password, "Tour", id, rendout_details_title.getText().toString(), "/tour/info?id=" + id);
                                    }
                                }
                            } else {
                                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.putExtra("tag", "Finish");
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("tag", "Finish");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isCollected) {
                        Request.DelCollect(handler, name, pass, id);
                    } else {//收藏请求
                        Request.SaveCollect(handler, name, pass, "Tour", id, rendout_details_title.getText().toString(), "/tour/info?id=" + id);
                    }
                }
                break;
            case R.id.rentout_details_share:
                AndroidShare as = new AndroidShare(this, title, Request.imgTop + imageURL);
                as.show();
                break;
            case R.id.tv_travel_details_wirte_comment:
                // comUserId stays null until the detail response sets it, so this self-comment
                // check only applies after that response has arrived.
                if (Tools.getUserID().equals(comUserId)) {
                    Toast.makeText(getApplicationContext(),"不能评论自己发布的信息",Toast.LENGTH_SHORT).show();
                } else {
                    Intent in = new Intent(this, ActivityWriteMovieComment.class);
                    in.putExtra("id", id);
                    in.putExtra("comUserId", comUserId);
                    startActivity(in);
                }
                break;
            case R.id.test:
                Intent in = new Intent(this, PublicCommentActivity.class);
                in.putExtra("id", id);
                startActivity(in);
                break;
            case R.id.show_more:
                // mState is held per screen. SPREAD collapses the text to three lines, and SHRINK_UP
                // removes the line limit.
                if (mState == SPREAD_STATE) {
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.GONE);
                    hit_txt.setText("点击更多");
                    mImageSpread.setVisibility(View.VISIBLE);
                    mState = SHRINK_UP_STATE;
                } else if (mState == SHRINK_UP_STATE) {
                    hit_txt.setText("点击收起");
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }

                break;
        }
    }
}
