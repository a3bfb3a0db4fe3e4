/*
 * Shows one restaurant's details. initView reads the "id" extra and calls downDate, which loads
 * the record, fills the text views, renders the introduction and collects image URLs, then posts
 * message 1 to fill the carousel. Each onResume requests the comment count (113), the score (114),
 * the first comments page (message 2) and, for a named user, the collect state (111). The handler
 * applies these results on the main thread. onClick toggles collect through DelCollect or
 * SaveCollect (replies 110 and 112), expands or collapses the introduction, and opens the comment,
 * write-comment and login screens.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.FoodListDetailsBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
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

public class FoodDetailsActivity extends YbonBaseActivity {
    @InjectView(R.id.ad_community_view)
    ImageCycleView adCommunityView;

    @InjectView(R.id.tv_house_keeping_details_address)
    TextView tvHouseKeepingDetailsAddress;
    @InjectView(R.id.tv_house_keeping_details_tel)
    TextView tvHouseKeepingDetailsTel;
    @InjectView(R.id.tv_house_keeping_details_commentNum)
    TextView tvHouseKeepingDetailsCommentNum;
    @InjectView(R.id.rb_food_details)
    RatingBar rbFoodDetails;
    @InjectView(R.id.tv_food_details_score)
    TextView tvFoodDetailsScore;
    @InjectView(R.id.newhouse_listPl)
    ListViewRuns newhouseListPl;
    @InjectView(R.id.tv_house_keeping_details_name)
    TextView tvHouseKeepingDetailsName;
    @InjectView(R.id.tv_house_keeping_details_type)
    TextView tvHouseKeepingDetailsType;
    @InjectView(R.id.tv_house_keeping_details_price)
    TextView tvHouseKeepingDetailsPrice;
    @InjectView(R.id.tv_community_like)
    ImageView tvCommunityLike;
    @InjectView(R.id.img_community_share)
    ImageView imgCommunityShare;

    /**
     * Read once in initView; onResume and the like click call its getters without a null check, so
     * it must be non-null by then.
     */
    User currentUser;
    /**
     * The adapter keeps this same list, so RequstDetailsComment refills it in place and never
     * replaces it.
     */
    ArrayList<FleaMarketList> fleaMarketLists = new ArrayList<>();
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    /**
     * Stays null until downDate succeeds; the write-comment click compares it with the current
     * user's id.
     */
    private String comUserId;
    private ScrollView sc_all;
    private TextView mContentText;
    private static final int SHOW_CONTENT_NONE_STATE = 0;
    /**
     * show_more switches between this collapsed state, limited to VIDEO_CONTENT_DESC_MAX_LINE
     * lines, and SPREAD_STATE, which has no line limit.
     */
    private static final int SHRINK_UP_STATE = 1;
    private static final int SPREAD_STATE = 2;
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    /**
     * 默认全部显示的label
     */
    private RelativeLayout mShowMore;
    /**
     * Held per screen, so each new screen starts in SHRINK_UP_STATE.
     */
    private int mState = SHRINK_UP_STATE;
    /**
     * 默认全部显示的ImageView
     */
    private ImageView mImageSpread;
    private TextView hit_txt;
    /**
     * 收缩的ImageView
     */
    private ImageView mImageShrinkUp;
    /**
     * Set by downDate to the restaurant name and passed to AndroidShare.
     */
    private String title;
    /**
     * After downDate this holds the last image URL, or "" when there are no files; share uses it.
     */
    private String ImageURL;

    /**
     * Must run before downDate's callback, because that callback renders into mContentText.
     */
    private void initConmont() {
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt = (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        mShowMore.setOnClickListener(this);
    }

    /**
     * Order matters here: the image lists and houseid must exist before downDate starts, because
     * its callback appends to the lists and onResume sends houseid.
     */
    @Override
    public void initView() {
        super.initView();
        initConmont();
        // The share icon is hidden here, so the share branch of onClick runs only if the icon is
        // shown again.
        imgCommunityShare.setVisibility(View.GONE);
        sc_all = (ScrollView) findViewById(R.id.scrollview_food_details_all);

        currentUser = YbonApplication.getUser_2();
        mImageUrl = new ArrayList<>();
        mImageName = new ArrayList<>();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // id and houseid hold the same value; houseid is the key used by every detail, comment and
        // collect request.
        houseid = id;
        downDate(houseid);

        sc_all.smoothScrollTo(0, 0);

        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(this, fleaMarketLists);
        newhouseListPl.setAdapter(fleaMarketListAdapter);
        // The height is measured while the list is still empty; refills reach the list through
        // message 2.
        Tools.setListViewHeightBasedOnChildrens(newhouseListPl);
    }

    /**
     * Refreshes on every resume, so a changed count, score or collect state appears after
     * returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The last arguments are the message codes the handler switches on: 113 for the comment
        // count, 114 for the score.
        if (!"".equals(id)) {
            Request.getDiscuss(handler, id, 113);
            Request.getScropNum(handler, id, 114);
        }
        // Runs on every resume, so a comment written in ActivityWriteMovieComment shows after
        // returning.
        RequstDetailsComment();
        String user = currentUser.getYbo_name();
        String pwd = currentUser.getYbo_pass();
        // The stored collect state is requested only when a user name is set; its reply arrives as
        // message 111.
        if (!"".equals(user) && user != null) {
            Request.IsCollect(handler, user, pwd, "Restaurant", houseid);

        }
    }

    /**
     * Fetches the first comments page (pageNumber 0, pageSize 5) for houseid into fleaMarketLists,
     * then posts message 2.
     */
    void RequstDetailsComment() {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "0");
        params.put("pageSize", "5");
        params.put("id", houseid);
        String url = Request.Communityurl + "comment/list";
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        // The list is cleared only on success, so a failed reply keeps the
                        // comments already shown.
                        fleaMarketLists.clear();
                        JSONObject result = object.getJSONObject("result");
                        JSONArray content = result.getJSONArray("content");
                        for (int i = 0; i < content.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject cont = content.getJSONObject(i);
                            String str = cont.getString("content");
                            JSONObject publishUser = cont.getJSONObject("publishUser");
                            String photo = publishUser.getString("headPhoto");
                            // The avatar prefix depends on the first character. For example,
                            // "up/a.jpg" becomes houseListImagurl + "up/a.jpg", "p/a.jpg" becomes
                            // houseListImagurl3 + "p/a.jpg", and an empty headPhoto becomes "".
                            if (photo.length() > 0) {
                                if (photo.charAt(0) == 'u') {
                                    fleaMarketList.setImg(Request.houseListImagurl + photo);
                                } else {
                                    fleaMarketList.setImg(Request.houseListImagurl3 + photo);
                                }
                            } else {
                                fleaMarketList.setImg("");
                            }
                            String fraction = "";
                            // A JSON null fraction becomes "0", and so does an empty string at the
                            // check below. Either way every item gets a score string.
                            if (cont.isNull("fraction")) {
                                fraction = "0";
                            } else {
                                fraction = cont.getString("fraction");
                            }
                            long publishTime = cont.getLong("publishTime");
                            String date = Tools.transferLongToDate(publishTime);
                            fleaMarketList.setTitle(publishUser.getString("nameCH"));
                            // The formatted publish time goes into the location slot, which the
                            // adapter shows.
                            fleaMarketList.setLocation(date);
                            fleaMarketList.setDoctordetals(str);
                            if (!"".equals(fraction) && fraction != null) {
                                fleaMarketList.setScrop(fraction);
                            } else {
                                fleaMarketList.setScrop("0");
                            }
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
     * Created when the activity is constructed, so its messages run on that thread. Replies carry
     * their results in the Bundle keys "sc" (boolean) and "num" (int).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adCommunityView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
                    break;
                case 2:
                    fleaMarketListAdapter.notifyDataSetInvalidated();
                    sc_all.smoothScrollTo(0, 0);
                    break;
                case 111:
                    // This only sets the liked icon when true. False leaves whatever icon is
                    // showing.
                    collected = msg.getData().getBoolean("sc");
                    if (collected) {
                        tvCommunityLike.setImageResource(R.drawable.likesx);
                    }
                    break;
                case 110:
                    // Reply to a collect removal. Only "sc" true clears the flag and restores the
                    // plain icon.
                    if (msg.getData().getBoolean("sc")) {
                        collected = false;
                        MToast("收藏已取消");
                        tvCommunityLike.setImageResource(R.drawable.icon_collect);
                    } else {
                        MToast("收藏未取消");
                    }
                    break;
                case 112:
                    if (msg.getData().getBoolean("sc")) {
                        collected = true;
                        MToast("收藏成功");
                        tvCommunityLike.setImageResource(R.drawable.likesx);
                    }
                    break;
                case 113:
                    int num = msg.getData().getInt("num");
                    // A count of 0 or less leaves the text that downDate set.
                    if (num > 0) {
                        tvHouseKeepingDetailsCommentNum.setText("" + num);
                    }
                    break;
                case 114:
                    int scrop = msg.getData().getInt("num");
                    // This integer score replaces downDate's value. For example, num 4 sets rating
                    // 4 and text "4".
                    if (scrop > 0) {
                        rbFoodDetails.setRating(scrop);
                        tvFoodDetailsScore.setText("" + scrop);
                        LD.E("NUM:-----------------  >" + scrop);
                    }
                    break;
            }
        }
    };
    /**
     * False until a 111 or 112 reply says otherwise. It decides whether a like click removes or
     * saves.
     */
    boolean collected;

    public void MToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_food_details;
    }

    @Override
    @OnClick({R.id.img_community_back_details, R.id.show_more, R.id.tv_community_like, R.id.img_community_share, R.id.tv_food_details_wirte_comment, R.id.zhu_layout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_community_back_details:
                finish();
                break;
            case R.id.tv_community_like:
                String user = currentUser.getYbo_name();
                String pwd = currentUser.getYbo_pass();
                // With no user name, credentials come from the JSON file at Tools.userMessTxT. Its
                // "pass" is passed through Tools.JQRStoStr before use.
                if ("".equals(user) || user == null) {
                    try {
                        File f = new File(Tools.userMessTxT);
                        if (f.exists()) {
                            String mess = Tools.getTextFromFile(Tools.userMessTxT);
                            if (mess.length() > 0) {
                                JSONObject object = new JSONObject(mess);
                                String name = object.getString("username");
                                String psw = object.getString("pass");
                                String pass = Tools.JQRStoStr(YbonApplication.yboConetext, psw);
                                // Login opens only when both values are "" or both are "null". For
                                // example, name "a" with pass "" goes on to collect.
                                if ("".equals(name) && "".equals(pass)) {
                                    Toast.makeText(FoodDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(FoodDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                    return;
                                } else if (name == null && pass == null) {
                                    Toast.makeText(FoodDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(FoodDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                    return;
                                } else if ("null".equals(name) && "null".equals(pass)) {
                                    Toast.makeText(FoodDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(FoodDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                    return;
                                } else if (collected) {
                                    // The collect requests pass the name and pass read from the
                                    // file.
                                    Request.DelCollect(handler, name, pass, houseid);
                                } else if (!mImageName.isEmpty()) {
                                    // Saving needs mImageName to be filled, which happens only
                                    // after downDate succeeds. Before that the click does nothing.
                                    // The first entry is the restaurant name, or "" when there are
                                    // no images.
                                    Request.SaveCollect(handler, name, pass, "Restaurant", houseid, mImageName.get(0), "/restaurant/info?id=" + houseid);
                                }
                            } else {
                                Toast.makeText(FoodDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(FoodDetailsActivity.this, LoginActivity.class);
                                intent.putExtra("tag", "Finish");
                                startActivity(intent);
                                return;
                            }
                        } else {
                            Toast.makeText(FoodDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(FoodDetailsActivity.this, LoginActivity.class);
                            intent.putExtra("tag", "Finish");
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (collected) {
                    Request.DelCollect(handler, user, pwd, houseid);
                } else if (!mImageName.isEmpty()) {
                    Request.SaveCollect(handler, user, pwd, "Restaurant", houseid, mImageName.get(0), "/restaurant/info?id=" + houseid);
                }
                break;
            case R.id.img_community_share:
                new AndroidShare(this,title,ImageURL).show();
                break;
            case R.id.show_more:
                // Collapsing restores the three-line limit and shows the expand arrow; expanding
                // lifts the limit and shows the collapse arrow.
                if (mState == SPREAD_STATE) {
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    mContentText.requestLayout();// 重新布局
                    mImageShrinkUp.setVisibility(View.GONE);
                    hit_txt.setText("点击更多");
                    mImageSpread.setVisibility(View.VISIBLE);
                    mState = SHRINK_UP_STATE;
                } else if (mState == SHRINK_UP_STATE) {

                    hit_txt.setText("点击收起");
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();// 重新布局
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }
                break;
            case R.id.zhu_layout:
                Intent intent = new Intent(this, PublicCommentActivity.class);
                intent.putExtra("id", houseid);
                startActivity(intent);
                break;
            case R.id.tv_food_details_wirte_comment:
                // Before downDate sets comUserId, the comparison is false, so the write screen
                // opens with a null comUserId extra.
                if (Tools.getUserID().equals(comUserId)) {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent2 = new Intent(this, ActivityWriteMovieComment.class);
                    intent2.putExtra("id", houseid);
                    intent2.putExtra("comUserId", comUserId);
                    startActivity(intent2);
                }
                break;

        }
    }

    String id;
    ArrayList<String> mImageUrl, mImageName;
    /**
     * Same value as id. It is used as the restaurant key in every request.
     */
    private String houseid;

    /**
     * Runs once, from initView. It appends to mImageUrl and mImageName without clearing them.
     */
    private void downDate(String itemId) {
        AjaxParams params = new AjaxParams();
        params.put("id", itemId);
        FinalHttp fh = new FinalHttp();
        fh.get(Request.FoodListDetailsUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                FoodListDetailsBean foodListDetailsBean = new Gson().fromJson(s, FoodListDetailsBean.class);
                // A missing business object gives the placeholder address here and the name "无"
                // further down.
                if (foodListDetailsBean.getResult().getCreateUser().getBusiness() == null) {
                    tvHouseKeepingDetailsAddress.setText("暂无地址");
                } else {
                    tvHouseKeepingDetailsAddress.setText(foodListDetailsBean.getResult().getCreateUser().getBusiness().getRegisterAddress());
                }
                comUserId = foodListDetailsBean.getResult().getCreateUser().getId();
                tvHouseKeepingDetailsTel.setText(foodListDetailsBean.getResult().getPhone());
                // ACTION_DIAL opens the dialer with the shown number filled in; it does not place
                // the call.
                tvHouseKeepingDetailsTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tvHouseKeepingDetailsTel.getText().toString()));
                        startActivity(intent);
                    }
                });
                title = foodListDetailsBean.getResult().getName();
                // Renders the introduction into mContentText with clickable links and images.
                RichText.from(foodListDetailsBean.getResult().getIntroduction()).clickable(true).urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
                        intent.setClass(FoodDetailsActivity.this, ImagePagerActivity.class);
                        intent.putExtra("title_tv", "图片查看");
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                        startActivity(intent);
                    }
                }).into(mContentText);
                // The initial comment count. Message 113 overwrites it with a count above zero.
                tvHouseKeepingDetailsCommentNum.setText(foodListDetailsBean.getResult().getId().getNum());
                float scrop = Float.parseFloat(foodListDetailsBean.getResult().getId().getScrop() + "");
                // The rating bar and score text both get the value from Tools.getOnXiaoshu(scrop,
                // 1).
                float onXiaoshu = Tools.getOnXiaoshu(scrop, 1);
                rbFoodDetails.setRating(onXiaoshu);
                tvFoodDetailsScore.setText(onXiaoshu + "");
                if (foodListDetailsBean.getResult().getCreateUser().getBusiness() == null) {
                    tvHouseKeepingDetailsName.setText("无");
                } else {
                    tvHouseKeepingDetailsName.setText(foodListDetailsBean.getResult().getCreateUser().getBusiness().getName());
                }
                tvHouseKeepingDetailsPrice.setText(foodListDetailsBean.getResult().getPresentPrice());
                tvHouseKeepingDetailsType.setText(foodListDetailsBean.getResult().getTypeId().getVal());
                ImageURL = "";
                // With no files, one blank URL and name are added, so the carousel still gets one
                // entry.
                if (foodListDetailsBean.getResult().getBatchId().getFiles().length <= 0) {
                    ImageURL = "";
                    mImageUrl.add(ImageURL);
                    mImageName.add("");
                }
                // Each file gives Request.imgTop + articlePath under the restaurant's name. For
                // example, two files give two entries, and ImageURL ends as the second URL.
                for (int i = 0; i < foodListDetailsBean.getResult().getBatchId().getFiles().length; i++) {
                    String articlePath = foodListDetailsBean.getResult().getBatchId().getFiles()[i].getArticlePath();
                    ImageURL = Request.imgTop + articlePath;
                    mImageName.add(foodListDetailsBean.getResult().getName());
                    mImageUrl.add(ImageURL);

                }
                // The image lists are complete at this point; message 1 passes them to the
                // carousel.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(FoodDetailsActivity.this, "网络错误" + errorNo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A click opens the pager at that index over every URL in mImageUrl, including the blank one
     * added when there are no files.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent();
            intent.setClass(FoodDetailsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", mImageUrl);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Loads each carousel image with Universal Image Loader using
            // Constants.IM_IMAGE_OPTIONS.
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };

}
