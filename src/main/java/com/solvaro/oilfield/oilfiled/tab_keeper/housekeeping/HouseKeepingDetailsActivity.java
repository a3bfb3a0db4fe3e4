/*
 * Shows one house-keeping service entry, taken from the id extra of the launching intent, and lets
 * the user rate, comment on, collect and share it. initView binds the views and starts downDate,
 * whose async callback fills the text, rating, rich-text introduction and image lists. Each
 * onResume reloads the comment count, the score, the first page of comments and the collected
 * state. Background results come back as Handler messages to han, which updates the views and the
 * sc flag that onClick uses to decide between collecting and uncollecting. The introduction text
 * switches between three lines and full length through mState.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping;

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
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingListDetailsBean;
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

/**
 * 家政服务详情
 */
public class HouseKeepingDetailsActivity extends YbonBaseActivity {
    @InjectView(R.id.ad_community_view)
    ImageCycleView adCommunityView;
    @InjectView(R.id.tv_house_keeping_details_address)//家政服务地址
            TextView tvHouseKeepingDetailsAddress;
    @InjectView(R.id.tv_house_keeping_details_tel)//家政电话
            TextView tvHouseKeepingDetailsTel;
    @InjectView(R.id.rb_house_keeping_details_commentNum)//家政评分
            RatingBar rbHouseKeepingDetailsCommentNum;
    @InjectView(R.id.tv_house_keeping_details_commentScore)//家政评分数字
            TextView tvHouseKeepingDetailsCommentScore;
    @InjectView(R.id.tv_house_keeping_details_commentNum)//家政评论数
            TextView tvHouseKeepingDetailsCommentNum;
    @InjectView(R.id.newhouse_listPl) //评论详情
            ListViewRuns newhouseListPl;
    @InjectView(R.id.house_keeping_detials_linkmen)
    TextView houseKeepingDetialsLinkmen;
    @InjectView(R.id.tv_community_like)//收藏
            ImageView tvCommunityLike;
    @InjectView(R.id.tv_community_title_details)
    TextView tvCommunityTitleDetails;
    @InjectView(R.id.img_community_share)
    ImageView imgCommunityShare;
    /**
     * Logged-in user, read once in initView; its account name decides whether collect requests can
     * be sent directly.
     */
    User us;
    /**
     * Id of the user who published this entry, known only after downDate succeeds; onClick
     * compares it with the current user to block commenting on your own entry.
     */
    String comUserId;
    private String houseid;
    private String title = "";
    /**
     * Ends up holding the URL of the last carousel image, or "" when there are none, and is passed
     * to the share dialog.
     */
    private String ImageURL;
    /**
     * Comment rows shown by fleaMarketListAdapter; RequstDetailsComment clears and refills this
     * same list so the adapter keeps its reference.
     */
    ArrayList<FleaMarketList> fleaMarketLists = new ArrayList<FleaMarketList>();
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    /**
     * Parallel lists for the image carousel: index i of mImageName is the caption for index i of
     * mImageUrl.
     */
    ArrayList<String> mImageUrl;
    ArrayList<String> mImageName;
    private ScrollView sc_all;
    String title_shouchang;

    /**
     *  内容
     */
    private TextView mContentText;
    /**
     * 点击更多
     */
    private RelativeLayout mShowMore;
    /**
     * 展开收缩提示
     */
    private TextView hit_txt;
    /**
     * 收缩图标
     */
    private ImageView mImageShrinkUp;
    /**
     * 展开图标
     */
    private ImageView mImageSpread;
    /**
     * 收缩状态值
     */
    private static final int SHRINK_UP_STATE = 1;

    /**
     * 展开状态值
     */
    private static final int SPREAD_STATE = 2;

    /**
     * 当前展开收缩状态
     */
    private int mState = SHRINK_UP_STATE;

    /**
     * 设置不同显示内容的状态值
     */
    private static final int SHOW_CONTENT_NONE_STATE =0 ;
    /**
     * 设置展开和收缩的 最大行数
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    /**
     * Every background result reaches the views through this handler, keyed by msg.what: 1
     * carousel ready, 2 comments reloaded, 111/110/112 collect query, delete and insert results
     * under "sc", and 113/114 comment count and score under "num".
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                // Sent only at the end of downDate's success callback, after both image lists have
                // been filled.
                adCommunityView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
            } else if (what == 2) {
                // The comment list has been replaced, so the adapter redraws all rows, and the
                // page scrolls back to the top because the grown list can move the scroll
                // position.
                fleaMarketListAdapter.notifyDataSetInvalidated();
                sc_all.smoothScrollTo(0, 0);
            } else if (what == 111) {//查询数据库收藏
                // A false result only clears the flag; the icon is changed only for true, so it
                // keeps whatever image it already shows.
                sc = msg.getData().getBoolean("sc");
                if (sc) {
                    tvCommunityLike.setImageResource(R.drawable.likesx);
                }
            } else if (what == 110) {//删除数据库收藏
                {
                    boolean cg = msg.getData().getBoolean("sc");
                    if (cg) {
                        // The flag changes only when the server reports success, so a failed
                        // delete leaves the entry still marked as collected.
                        sc = false;
                        MToast("收藏已取消");
                        tvCommunityLike.setImageResource(R.drawable.icon_collect);
                    }
                }
            } else if (what == 112) {//插入数据库收藏
                boolean cg = msg.getData().getBoolean("sc");
                if (cg) {
                    sc = true;
                    MToast("收藏成功");
                    tvCommunityLike.setImageResource(R.drawable.likesx);
                }
            } else if (what == 113) {
                int num = msg.getData().getInt("num");
                // A count of 0 is ignored, leaving the value that downDate wrote; for example num
                // 7 shows "7".
                if (num > 0) {
                    tvHouseKeepingDetailsCommentNum.setText("" + num);
                }
            } else if (what == 114) {
                int num = msg.getData().getInt("num");
                if (num > 0) {
                    // The whole-number score here replaces the one-decimal score that downDate
                    // set; for example 4 gives four stars and the text "4".
                    rbHouseKeepingDetailsCommentNum.setRating(num);
                    tvHouseKeepingDetailsCommentScore.setText("" + num);
                    LD.E("NUM:-----------------  >" + num);
                }
            }
        }
    };
    /**
     * 收藏
     */
    boolean sc;
    /**
     * Raw id extra from the intent; onResume skips the count and score requests when it is "".
     */
    String id;

    /**
     * 简介开始
     */
    private void initConmont() {
        /**
         * 设置内容
         */
        mContentText = (TextView) findViewById(R.id.text_content);

        hit_txt = (TextView) findViewById(R.id.hit_txt);

        /**
         * 展开布局
         */
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);

        /**
         * 展开图标
         */
        mImageSpread = (ImageView) findViewById(R.id.spread);

        /**
         * 收缩图标
         */
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        // This listener also sends the show_more click to onClick, so either way the tap ends in
        // the same switch case.
        mShowMore.setOnClickListener(this);
    }

    /**
     * Order matters: initConmont and the image lists must exist before downDate starts, because
     * its callback writes to them. The comment adapter is set here on the still-empty list, so
     * later updates to fleaMarketLists can be shown with a notify call alone.
     */
    @Override
    public void initView() {
        super.initView();
        initConmont();
        tvCommunityTitleDetails.setText("详情");
        imgCommunityShare.setVisibility(View.GONE);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        houseid = id;
        // us is used in onResume and onClick without a null check, so getUser_2 must return a user
        // object here.
        us = YbonApplication.getUser_2();
        sc_all = (ScrollView) findViewById(R.id.scrollview_house_keeping_details_all);
        mImageUrl = new ArrayList<String>();
        mImageName = new ArrayList<String>();
        downDate(id);
        sc_all.smoothScrollTo(0, 0);
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(this, fleaMarketLists);
        newhouseListPl.setAdapter(fleaMarketListAdapter);
        Tools.setListViewHeightBasedOnChildrens(newhouseListPl);
    }

    /**
     * Fetches page 0 of the comments with up to five entries for this entry. On success it
     * rebuilds fleaMarketLists and posts message 2. If "success" is false, nothing changes. If a
     * JSONException happens partway, the rows added so far stay in the list but no redraw is
     * posted.
     */
    void RequstDetailsComment() {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + 0);
        params.put("pageSize", "5");
        params.put("id", houseid);
        String url = Request.Communityurl + "comment/list";
        new FinalHttp().get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                try {
                    JSONObject obj = new JSONObject(str);
                    if (obj.getBoolean("success")) {
                        // The list is cleared before filling, so calling this on every onResume
                        // replaces the rows instead of appending duplicates.
                        fleaMarketLists.clear();

                        JSONArray array = obj.getJSONObject("result").getJSONArray("content");
                        for (int i = 0; i < array.length(); i++) {
                            FleaMarketList my = new FleaMarketList();
                            JSONObject objDetail = array.getJSONObject(i);
                            String content = objDetail.getString("content");
                            JSONObject userObj = objDetail.getJSONObject("publishUser");
                            String commentUserId = userObj.getInt("id") + "";
                            if (!userObj.isNull("headPhoto")) {
                                String img = userObj.getString("headPhoto");
                                if (img.length() > 0) {
                                    // Avatar paths beginning with 'u' get the Request.imgTop
                                    // prefix and all others get houseListImagurl3; for example
                                    // "u/1.png" becomes imgTop + "u/1.png". A null or empty
                                    // headPhoto gives an empty image.
                                    if (img.charAt(0) == 'u') {
                                        my.setImg(Request.imgTop + img);
                                    } else {
                                        my.setImg(Request.houseListImagurl3 + img);
                                    }
                                } else {
                                    my.setImg("");
                                }
                            } else {
                                my.setImg("");
                            }
                            String scrop;
                            // A missing fraction counts as a score of "0", and the later check
                            // also turns an empty string into "0".
                            if (objDetail.isNull("fraction")) {
                                scrop = "0";
                            } else {
                                scrop = objDetail.getString("fraction");
                            }
                            long time = objDetail.getLong("publishTime");
                            String data = Tools.transferLongToDate(time);
                            String title = objDetail.getJSONObject("publishUser").getString("nameCH");
                            my.setTitle(title);
                            my.setLocation(data);
                            my.setDoctordetals(content);
                            if ("".equals(scrop) || scrop == null) {
                                my.setScrop("0");
                            } else {
                                my.setScrop(scrop);
                            }
                            fleaMarketLists.add(my);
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
     * Carousel callback: image taps do nothing, and each image is loaded through the shared
     * ImageLoader with Constants.IM_IMAGE_OPTIONS.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };

    /**
     * Loads the detail record once and fills the page from it. The callback uses the result's
     * publish user, business, id and batchId objects without null checks, apart from the business
     * null check. On network failure only a "network error" toast is shown and the views keep
     * their layout defaults.
     */
    private void downDate(String id) {
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        new FinalHttp().get(Request.HouseKeepingDeatilsUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                HouseKeepingListDetailsBean bean = new Gson().fromJson(str, HouseKeepingListDetailsBean.class);
                // Saved for the self-comment check in onClick and passed on to the comment screen.
                comUserId = bean.getResult().getPublishUser().getId();
                if (bean.getResult().getPublishUser().getBusiness() == null) {
                    tvHouseKeepingDetailsAddress.setText("暂无地址");
                } else {
                    tvHouseKeepingDetailsAddress.setText(bean.getResult().getPublishUser().getBusiness().getRegisterAddress());
                }
                title = bean.getResult().getTitle();
                tvHouseKeepingDetailsTel.setText(bean.getResult().getPhone());
                // The dial intent uses the phone text at click time and only opens the dialer with
                // the number filled in; it does not place the call.
                tvHouseKeepingDetailsTel.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + tvHouseKeepingDetailsTel.getText().toString());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                // Renders the introduction as rich text into mContentText, with handlers for links
                // and images inside it.
                RichText.from(bean.getResult().getIntroduction()).clickable(true).urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String s) {
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                        //在这里拦截超链接，如果不拦截，则会交由系统处理，一般会跳到浏览器
                        Uri uri = Uri.parse(s);
                        //以下固定写法
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                uri);
                        // Passing the package name as the application id lets the browser reuse
                        // one window for links opened from this app. Returning true tells RichText
                        // the click was handled; returning false when no app can open the URI
                        // leaves it unhandled.
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                                getPackageName());
                        try {
                            startActivity(intent);
                            Log.i("RichText", "zz:" + s);
                            return true;
                        } catch (ActivityNotFoundException anfe) {
                            Log.w("URLSpan", "Actvity was not found for intent, "
                                    + intent.toString());
                            return false;
                        }

                    }
                }).imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        Log.i("RichText", imageUrls.get(position));
                        Intent intent = new Intent();
                        // Opens the image pager at the tapped position over the full list of
                        // images in the introduction.
                        intent.setClass(HouseKeepingDetailsActivity.this, ImagePagerActivity.class);
                        intent.putExtra("title_tv", "图片查看");
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                        startActivity(intent);
                    }
                }).into(mContentText);

                float scrop = (float) bean.getResult().getId().getScrop();
                // The score is passed through Tools.getOnXiaoshu with 1, and the same result
                // drives both the stars and the score text; message 114 may replace it later.
                float romo= Tools.getOnXiaoshu(scrop,1);
                rbHouseKeepingDetailsCommentNum.setRating(romo);
                tvHouseKeepingDetailsCommentScore.setText("" + romo);
                tvHouseKeepingDetailsCommentNum.setText(bean.getResult().getId().getNum());
                houseKeepingDetialsLinkmen.setText(bean.getResult().getTelMan());
                ImageURL = "";
                // With no files, the carousel gets one entry with an empty URL and an empty
                // caption, so the lists are never empty. Otherwise each file path gets the imgTop
                // prefix and the entry title as its caption, for example two files give two URLs
                // both captioned with the title.
                if (bean.getResult().getBatchId().getFiles().length <= 0) {
                    ImageURL = "";
                    mImageUrl.add(ImageURL);
                    mImageName.add("");
                } else {
                    for (int i = 0; i < bean.getResult().getBatchId().getFiles().length; i++) {
                        String imgur = bean.getResult().getBatchId().getFiles()[i].getArticlePath();
                        ImageURL = Request.imgTop + imgur;
                        mImageName.add(bean.getResult().getTitle());
                        mImageUrl.add(ImageURL);
                    }
                }
                // The carousel is filled through han rather than directly, so it is updated in the
                // handler's message queue after the lists are complete.
                han.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(HouseKeepingDetailsActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on first display and on every return, for example after writing a comment, so the
     * count, score, comment list and collected state are refreshed. Results arrive as handler
     * messages 113, 114, 2 and 111.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The collect query is sent only when the stored account name is not empty; otherwise sc
        // stays false and the icon stays uncollected.
        if (!"".equals(id)) {
            Request.getDiscuss(han, id, 113);
            Request.getScropNum(han, id, 114);
        }
        RequstDetailsComment();
        String acc = us.getYbo_name();
        String pass = us.getYbo_pass();
        //查询收藏夹是否收藏此信息，传入账号、密码、来源分类、实体id
        if (!"".equals(acc) && acc != null) {
            Request.IsCollect(han, acc, pass, "Housewifery", houseid);
        }
    }

    public void MToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }


    @Override
    @OnClick({R.id.tv_community_like, R.id.tv_house_keeping_details_wirte_comment, R.id.img_community_back_details,
            R.id.img_community_share, R.id.show_more, R.id.zhu_layout})
    public void onClick(View view) {
        super.onClick(view);
        String userId=null;
        switch (view.getId()) {

            case R.id.img_community_back_details:
                finish();
                break;
            case R.id.tv_house_keeping_details_wirte_comment:
                userId=Tools.getUserID();
                // comUserId is null until downDate has succeeded, and in that case the comment
                // screen opens.
                if (userId.equals(comUserId)){
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i_discuss = new Intent(HouseKeepingDetailsActivity.this, ActivityWriteMovieComment.class);
                    i_discuss.putExtra("id", houseid);
                    i_discuss.putExtra("comUserId", comUserId);
                    startActivity(i_discuss);
                }

                break;
            case R.id.tv_community_like://收藏
                // sc, set by the handler, decides the action: delete the collection when it is
                // true, otherwise save it under the "Housewifery" category with a housewifery/info
                // link for this id.
                String acc = us.getYbo_name();
                String pass = us.getYbo_pass();
                if (!"".equals(acc) && acc != null) {
                    if (sc) {
                        Request.DelCollect(han, acc, pass, houseid);
                    } else {
                        Request.SaveCollect(han, acc, pass, "Housewifery", houseid, title, "housewifery/info?id=" + houseid);
                    }
                } else {
                    // Without a user account in memory, the credentials are read from the JSON
                    // file at Tools.userMessTxT, and the password is passed through
                    // Tools.JQRStoStr before use. A missing file, an empty file, or a username and
                    // password that are both "", both null or both "null" send the user to
                    // LoginActivity with tag "Finish". Any exception on this path is printed and
                    // the click does nothing more.
                    try {
                        File file = new File(Tools.userMessTxT);
                        if (file.exists()) {
                            String json = Tools.getTextFromFile(Tools.userMessTxT);
                            if (json.length() > 0) {
                                JSONObject obj = new JSONObject(json);
                                acc = obj.getString("username");
                                pass = obj.getString("pass");
                                pass = Tools.JQRStoStr(YbonApplication.yboConetext, pass);
                                if (("".equals(acc) && "".equals(pass)) || (acc == null && pass == null) || ("null".equals(acc) && "null".equals(pass))) {
                                    Toast.makeText(HouseKeepingDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(HouseKeepingDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                    return;
                                }
                                if (sc) {
                                    Request.DelCollect(han, acc, pass, houseid);
                                } else {
                                    Request.SaveCollect(han, acc, pass, "Housewifery", houseid, tvCommunityTitleDetails.getText().toString(), "housewifery/info?id=" + houseid);
                                }
                            } else {
                                Toast.makeText(HouseKeepingDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(HouseKeepingDetailsActivity.this, LoginActivity.class);
                                intent.putExtra("tag", "Finish");
                                startActivity(intent);
                                return;
                            }
                        } else {
                            Toast.makeText(HouseKeepingDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(HouseKeepingDetailsActivity.this, LoginActivity.class);
                            intent.putExtra("tag", "Finish");
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.img_community_share://分享
                // Shares the detail title and the last carousel image URL; both are still "" and
                // null if downDate has not finished.
                AndroidShare share = new AndroidShare(
                        HouseKeepingDetailsActivity.this, title, ImageURL);
                share.show();
                break;
            /**
             * 家政服务简介展开收起
             */
            case R.id.show_more:
                // mState belongs to this screen instance, so each opening starts collapsed.
                if (mState == SPREAD_STATE) {
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.GONE);
                    hit_txt.setText("点击更多");
                    mImageSpread.setVisibility(View.VISIBLE);
                    mState = SHRINK_UP_STATE;
                }else if (mState == SHRINK_UP_STATE){
                    hit_txt.setText("点击收起");
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }
                break;
            // Opens the full public comment list for this entry; the inline list shows at most
            // five comments.
            case R.id.zhu_layout:
                Intent i_discuss = new Intent(this,
                        PublicCommentActivity.class);
                i_discuss.putExtra("id", houseid);
                startActivity(i_discuss);
                break;
            default:
                break;
        }

    }

    /**
     * Layout resource this screen is built from; it must contain every id bound by the view
     * injector and looked up in initConmont and initView.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_house_keeping_details;
    }
}
