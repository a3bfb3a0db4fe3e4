/*
 * Shows one movie entry's details, comments and favourite state, and handles the screen's buttons.
 * initView reads the intent extras, pre-fills the rating from them and starts the detail request;
 * onResume then refreshes the comment count, the first page of comments and the favourite state
 * each time the screen comes back. The two afinal requests parse JSON straight into views and into
 * shared fields (title, comUserId, usll, fleaMarketLists) that onClick later uses for sharing,
 * favouriting and commenting. Replies from the Request helpers come back through the Handler han,
 * keyed by message code, which updates the favourite flag sc, the heart icon and the comment
 * count.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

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
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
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
 * 影视详情
 */

public class ActivityMovieInfo extends YbonBaseActivity {

    /**
     * Set to this in initView and used as the Context for toasts and login intents.
     */
    ActivityMovieInfo activity;

    @InjectView(R.id.tv_movie_info_title)
    TextView tv_movie_info_title;
    /**
     * Holds the movie title once details load; stays empty until then, and share and
     * favourite-save both read it.
     */
    private String title = "";
    @InjectView(R.id.img_movie_info_movie)
    ImageView img_movie_info_movie;
    @InjectView(R.id.tv_movie_info_summary)
    TextView tv_movie_info_summary;
    @InjectView(R.id.rating_movie_info_score)
    RatingBar rating_movie_info_score;
    @InjectView(R.id.tv_movie_info_score)
    TextView tv_movie_info_score;
    @InjectView(R.id.tv_movie_info_time)
    TextView tv_movie_info_time;
    @InjectView(R.id.tv_movie_info_date)
    TextView tv_movie_info_date;
    @InjectView(R.id.tv_movie_info_type)
    TextView tv_movie_info_type;
    @InjectView(R.id.tv_movie_info_yyname)
    TextView tv_movie_info_yyname;
    @InjectView(R.id.tv_movie_info_address)
    TextView tv_movie_info_address;
    @InjectView(R.id.tv_movie_info_phone)
    TextView tv_movie_info_phone;
    private TextView hit_txt;
    @InjectView(R.id.tv_movie_info_comment1)
    TextView tv_movie_info_comment1;
    /**
     * Backing list of the comment adapter; RequstDetailsComment clears and refills it in place so
     * the adapter keeps the same list instance.
     */
    ArrayList<FleaMarketList> fleaMarketLists;
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    @InjectView(R.id.list_movie_info_comment)
    ListView list_movie_info_comment;

    User us;

    /**
     * True when the movie is a favourite; only han sets it, and the like button uses it to choose
     * between deleting and saving.
     */
    boolean sc;
    @InjectView(R.id.img_movie_info_like)
    ImageView rentout_details_collect;
    /**
     * src comes from the intent extra "sc" and is the list's score, not the favourite flag; the
     * value "-1" means no score was passed.
     */
    String id, src, num, type;
    /**
     * Stays null until the detail reply arrives, so before then the own-post check at the
     * write-comment button never matches.
     */
    String comUserId;

    private static final int SHOW_CONTENT_NONE_STATE = 0; //展开收起初始化状态
    private static final int SHRINK_UP_STATE = 1;//收缩
    private static final int SPREAD_STATE = 2;//展开

    /**
     * Held per instance, so a newly opened screen starts collapsed.
     */
    private int mState = SHRINK_UP_STATE;//默认
    private TextView mContentText;//内容显示
    private ImageView mImageSpread;//展开按钮
    private ImageView mImageShrinkUp;//收缩按钮
    private RelativeLayout mShowMore;//显示文本父布局
    /**
     * Collapsed height of the description; expanding lifts the limit to Integer.MAX_VALUE.
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;

    /**
     * 初始化布局
     */
    private void initConmont() {
        // Plain lookups for views outside the injected set; this must run before the detail reply
        // writes into mContentText.
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt = (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);//展开
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);//收缩
        // The activity itself handles show_more clicks and decides expand or collapse from mState.
        mShowMore.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initConmont();
        // The header reads a fixed label; the movie's own title goes into the title field instead.
        tv_movie_info_title.setText("详情");

        activity = this;
        us = YbonApplication.getUser_2();
        id = getIntent().getStringExtra("id");
        src = getIntent().getStringExtra("sc");
        num = getIntent().getStringExtra("num");
        type = getIntent().getStringExtra("type");

        // Unless src is "-1", the extra must be a number: Float.valueOf throws on null or
        // non-numeric text. This lets the rating and count show before the detail reply overwrites
        // them.
        if (!"-1".equals(src)) {
            tv_movie_info_type.setText(type);
            float onXiaoshu = Tools.getOnXiaoshu(Float.valueOf(src), 1);
            rating_movie_info_score.setRating(onXiaoshu);
            tv_movie_info_comment1.setText("( " + num + " )");
        }

        // The adapter and its list are created below, so they exist before onResume's comment
        // request can fill them.
        RequstMoveDetails();
        fleaMarketLists = new ArrayList<>();
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(this, fleaMarketLists);
        list_movie_info_comment.setAdapter(fleaMarketListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the count request only when id is the empty string; handler case 113 is the one
        // that shows the count.
        if (!"".equals(id)) {
            Request.getDiscuss(han, id, 113);
        }
        // Runs on every resume, so the list reloads after returning from ActivityWriteMovieComment or
        // PublicCommentActivity.
        RequstDetailsComment();

        String ybo_name = us.getYbo_name();
        String ybo_pass = us.getYbo_pass();
        // Because "".equals is checked first, a null name passes that test and is stopped by the
        // null test, so no favourite query is sent for a missing user.
        if (!"".equals(ybo_name) &&  ybo_name!= null) {
            Request.IsCollect(han, ybo_name, ybo_pass, "Movies", id);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_movie_info;
    }

    /**
     * 提示信息
     *
     * @param str
     */
    public void MToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络请求
     */
    void RequstDetailsComment() {
        // Asks only for the first page of five comments.
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", "1");
        ajaxParams.put("pageSize", "5");
        ajaxParams.put("id", id);
        String TempUrl = Request.Communityurl + "comment/list";
        FinalHttp fh = new FinalHttp();
        fh.get(TempUrl, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // Cleared only after a successful reply, so a failed request leaves the
                        // old comments on screen. A JSONException part way through leaves the list
                        // partly filled and skips message 2.
                        fleaMarketLists.clear();
                        JSONObject resultObj = jsonObject.getJSONObject("result");
                        JSONArray contentArrays = resultObj.getJSONArray("content");
                        for (int i = 0; i < contentArrays.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject jb = contentArrays.getJSONObject(i);
                            // Each comment maps to FleaMarketList as: publishUser.nameCH to title,
                            // formatted publishTime to location, content to doctordetals and
                            // fraction to scrop.
                            String content = jb.getString("content");//评论内容
                            String fraction = jb.getString("fraction");//星级数
                            long publishTime = jb.getLong("publishTime");//发布时间
                            String date = Tools.transferLongToDate(publishTime);
                            fleaMarketList.setTitle(jb.getJSONObject("publishUser").getString("nameCH"));//用户名
                            fleaMarketList.setLocation(date);
                            String headPhoto = jb.getJSONObject("publishUser").getString("headPhoto");//头像
                            // An empty headPhoto sets no image. A path starting with "u", such as
                            // "u12.png", is joined to houseListImagurl; any other first character
                            // uses houseListImagurl3.
                            if (headPhoto.length() > 0) {
                                if (headPhoto.substring(0, 1).equals("u")) {
                                    fleaMarketList.setImg(Request.houseListImagurl + headPhoto);
                                } else {
                                    fleaMarketList.setImg(Request.houseListImagurl3 + headPhoto);
                                }
                            }
                            fleaMarketList.setDoctordetals(content);
                            fleaMarketList.setScrop(fraction);
                            fleaMarketLists.add(fleaMarketList);
                        }
                        // Message 2 makes han notify the adapter, which then redraws from the
                        // refilled list.
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 网络请求
     */
    void RequstMoveDetails() {
        AjaxParams ajaxParams = new AjaxParams();
        String TempUrl = "";
        // Requests the detail record for the id taken from the intent.
        Log.e("id", id);
        ajaxParams.put("id", id);
        TempUrl = Request.Moveurl + "info";

        FinalHttp fh = new FinalHttp();
        fh.get(TempUrl, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // This local id is the score object and hides the field id inside this
                        // callback; the field is not touched here.
                        JSONObject id = result.optJSONObject("id");
                        // scrop falls back to 0 when missing. The number shown below is the float
                        // from getOnXiaoshu turned into text, so 4.5f shows as "4.5".
                        double scrop = id.optDouble("scrop", 0);
                        String num = id.optString("num");
                        float onXiaoshu = Tools.getOnXiaoshu((float) scrop, 1);
                        String typeId1 = result.getString("typeId");
                        // The numeric typeId is turned into a type label by looking it up in the
                        // application's movie type list.
                        String houseState3 = Tools.getHouseState3(YbonApplication.getQMoveType().getMovestate(), typeId1);
                        tv_movie_info_type.setText(houseState3);
                        rating_movie_info_score.setRating(onXiaoshu);
                        tv_movie_info_score.setText("" + onXiaoshu);
                        // Overwrites the count pre-filled from the intent; a later case 113
                        // message can overwrite it again.
                        tv_movie_info_comment1.setText("( " + num + " )");

                        JSONObject createUser = result.getJSONObject("createUser");
                        // createUser and business are required and throw if missing, while
                        // registerAddress, name and phone fall back to empty strings.
                        JSONObject business = createUser.getJSONObject("business");
                        String registerAddress = "";
                        if (business.has("registerAddress")) {
                            registerAddress = business.getString("registerAddress");
                        }
                        String orgName = "";
                        if (business.has("name")) {
                            orgName = business.getString("name");
                        }
                        String phone = "";
                        if (createUser.has("phone")) {
                            phone = createUser.getString("phone");
                        }
                        // The numeric user id becomes text, such as 42 to "42", so it can be
                        // compared with Tools.getUserID() when writing a comment.
                        comUserId = createUser.getInt("id") + "";
                        title = result.getString("title");
                        String name = result.getString("name");
                        String timeLong = result.getString("timeLong");
                        String typeId = result.getString("typeId");
                        String introduction = result.getString("introduction");
                        long moviesTime = result.getLong("moviesTime");
                        String date = Tools.transferLongToDate(moviesTime);
                        ImageLoader.getInstance().displayImage("", img_movie_info_movie, Constants.IM_IMAGE_OPTIONS);
                        // The duration text gets the minutes unit appended, so "120" shows as
                        // "120" followed by that unit.
                        tv_movie_info_time.setText(timeLong + "分");
                        // Renders introduction as rich text into the collapsible mContentText,
                        // with clickable links and images.
                        RichText.from(introduction)
                                .clickable(true)
                                .urlClick(new OnUrlClickListener() {
                                    @Override
                                    public boolean urlClicked(String url) {
                                        Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();
                                        Uri uri = Uri.parse(url);
                                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                        // Browser.EXTRA_APPLICATION_ID tells the browser which app
                                        // sent the link so it can reuse one window for it; the
                                        // method returns false when no app can open the URL.
                                        it.putExtra(Browser.EXTRA_APPLICATION_ID,
                                                getPackageName());
                                        try {
                                            startActivity(it);
                                            Log.i("RichText", "zz:" + url);
                                            return true;
                                        } catch (ActivityNotFoundException ex) {
                                            Log.w("URLSpan",
                                                    "Actvity was not found for intent, "
                                                            + it.toString());
                                        }
                                        return false;
                                    }
                                })
                                .imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position) {
                                        Log.i("RichText", imageUrls.get(position));
                                        Intent intent = new Intent();
                                        intent.setClass(ActivityMovieInfo.this, ImagePagerActivity.class);
                                        intent.putExtra("title_tv", "图片查看");
                                        intent.putExtra("position", position);
                                        // The cast requires the list the library hands over to be
                                        // an ArrayList; ImagePagerActivity gets every image URL
                                        // plus the index tapped.
                                        intent.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                        startActivity(intent);
                                    }
                                })
                                .into(mContentText);
                        tv_movie_info_date.setText(date);
                        tv_movie_info_address.setText(registerAddress);
                        tv_movie_info_yyname.setText(orgName);
                        tv_movie_info_phone.setText(phone);
                        // The number is read from the view at click time; ACTION_DIAL only opens
                        // the dialer with it filled in and does not place the call.
                        tv_movie_info_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent phoneIntent = new Intent();
                                phoneIntent.setAction(Intent.ACTION_DIAL);
                                phoneIntent.setData(Uri.parse("tel:" + tv_movie_info_phone.getText().toString()));
                                startActivity(phoneIntent);
                            }
                        });

                        // Only the first file of batchId0 is used. Its path follows the same "u"
                        // prefix rule as comment avatars; an empty path sets usll to "" and an
                        // empty array shows the error drawable and leaves usll unchanged.
                        JSONArray jsonArray = result.getJSONObject("batchId0").getJSONArray("files");
                        if (jsonArray.length() > 0) {
                            JSONObject file = jsonArray.getJSONObject(0);
                            String articlePath = file.getString("articlePath");
                            if (articlePath.length() > 0) {
                                if (articlePath.charAt(0) == 'u') {
                                    usll = Request.houseListImagurl + articlePath;
                                } else {
                                    usll = Request.houseListImagurl3 + articlePath;
                                }
                            } else {
                                usll = "";
                            }
                            ImageLoader.getInstance().displayImage(usll, img_movie_info_movie);
                        } else {
                            img_movie_info_movie.setImageResource(R.drawable.ic_error);
                        }
                        tv_movie_info_summary.setText(name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //线程
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    break;
                case 2:
                    fleaMarketListAdapter.notifyDataSetInvalidated();
                    break;
                case 111:
                    sc = msg.getData().getBoolean("sc");
                    // A false reply leaves sc and the icon as they are, so the default icon is
                    // kept for non-favourites.
                    if (sc) {
                        rentout_details_collect.setImageResource(R.drawable.likesx);
                    }
                    break;
                case 110:
                    // Acts only when the reply's "sc" is true, which then means the removal
                    // worked; otherwise nothing changes and no toast appears.
                    if (msg.getData().getBoolean("sc")) {
                        sc = false;
                        MToast("收藏已取消");
                        rentout_details_collect.setImageResource(R.drawable.icon_collect);
                    }
                    break;
                case 112:
                    if (msg.getData().getBoolean("sc")) {
                        sc = true;
                        MToast("收藏成功");
                        rentout_details_collect.setImageResource(R.drawable.likesx);
                    }
                    break;
                case 113:
                    int num = msg.getData().getInt("num");
                    // A count of 0 keeps the text already shown, such as the count pre-filled from
                    // the intent.
                    if (num > 0) {
                        tv_movie_info_comment1.setText("( " + num + " )");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Image URL of the movie, set by the detail reply and passed to the share dialog; it is null
     * until that reply has set it.
     */
    private String usll;

    @OnClick({R.id.img_movie_info_back, R.id.img_movie_info_like, R.id.img_movie_info_share,
            R.id.tv_movie_info_wirte_comment, R.id.show_more,R.id.layout_write_comment,
            R.id.zhu_layout})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every id, so shared base-activity handling also applies to
        // ids with no case here.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.zhu_layout:
                Intent comment = new Intent(this, PublicCommentActivity.class);
                comment.putExtra("id", id);
                startActivity(comment);
                break;
            case R.id.img_movie_info_back:
                this.finish();
                break;
            case R.id.img_movie_info_like:
                // A logged-in user in us is used directly; otherwise credentials are read from the
                // saved user file.
                String ybo_name = us.getYbo_name();
                String ybo_pass = us.getYbo_pass();
                if (!"".equals(ybo_name) && ybo_name != null) {
                    if (sc) {
                        Request.DelCollect(han, ybo_name, ybo_pass, id);
                    } else {
                        String url = "/movies/info?id=" + id;
                        Request.SaveCollect(han, ybo_name, ybo_pass, "Movies", id, title, url);
                    }
                } else {
                    try {
                        File file1 = new File(Tools.userMessTxT);
                        if (file1.exists()) {
                            String userInfo = Tools.getTextFromFile(Tools.userMessTxT);
                            if (userInfo.length() > 0) {
                                JSONObject jsonObject = new JSONObject(userInfo);
                                String username = jsonObject.getString("username");//用户名
                                String str = jsonObject.getString("pass");
                                String pass = Tools.JQRStoStr(YbonApplication.yboConetext, str);//密码.
                                // Treated as logged out only when both values are empty, both null
                                // or both "null"; getString yields the text "null" for a JSON
                                // null. A pair with just one empty value goes on to the request.
                                if (("".equals(username) && "".equals(pass)) || (username == null && pass == null)
                                        || ("null".equals(username) && "null".equals(pass))) {
                                    MToast("请先登录");
                                    Intent i = new Intent(activity, LoginActivity.class);
                                    i.putExtra("tag", "Finish");
                                    startActivity(i);
                                } else {
                                    if (sc) {
                                        Request.DelCollect(han, username, pass, id);
                                    } else {
                                        String url = "/movies/info?id=" + id;
                                        Request.SaveCollect(han, username, pass, "Movies", id, title, url);
                                    }
                                }
                            } else {
                                MToast("请先登录");
                                Intent i = new Intent(activity, LoginActivity.class);
                                i.putExtra("tag", "Finish");
                                startActivity(i);
                            }
                        } else {
                            MToast("请先登录");
                            Intent i = new Intent(activity, LoginActivity.class);
                            i.putExtra("tag", "Finish");
                            startActivity(i);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.img_movie_info_share:
                // Shares title and usll as they stand, so a tap before the details load passes an
                // empty title and a null image URL.
                AndroidShare as = new AndroidShare(this, title, usll);
                as.show();
                break;
            case R.id.tv_movie_info_wirte_comment:
                // Stops users commenting on an entry they published; comUserId is filled by the
                // detail reply.
                if (Tools.getUserID().equals(comUserId)) {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ActivityWriteMovieComment.class);
                    intent.putExtra("id", id);
                    intent.putExtra("comUserId",comUserId);
                    startActivity(intent);
                }
                break;
            case R.id.show_more:
                // The first tap expands, because mState starts at SHRINK_UP_STATE; each later tap
                // swaps the line limit, the arrow icons and the hint text together with mState.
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
            default:
                break;
        }
    }
}
