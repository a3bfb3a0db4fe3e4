/*
 * Shows one flea-market listing. initView fills the header from intent extras and starts the
 * detail request, whose callback fills the text views, the rich-text description and the image
 * carousel. onResume asks again for the comment count, the score, the first page of comments and
 * the collected state each time the screen comes to the front. Results reach the views either
 * directly in the callbacks or as messages to han, where the what code picks the update. Collected
 * state is held in sc and changes only inside han. One onClick handles collect, share, comments,
 * back and expanding or collapsing the description.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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

public class FleaMarketDeatilsActivity extends YbonBaseActivity
{
    private static final int SHOW_CONTENT_NONE_STATE = 0;
    /**
     * The collapsed description shows at most this many lines. show_more switches the limit to
     * Integer.MAX_VALUE to expand it.
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    private static final int SHRINK_UP_STATE = 1;
    private static final int SPREAD_STATE = 2;
    @InjectView(R.id.tv_common_title) TextView tv_common_title;
    @InjectView(R.id.flea_lv) ListViewRuns flea_lv;
    FleaMarketDeatilsActivity mActivity;
    /**
     * Backs the comment list adapter. RequstDetailsComment refills this same object, so the
     * adapter built on it sees the new entries.
     */
    ArrayList<FleaMarketList> fleaMarketLists;
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    @InjectView(R.id.flea_sc) ScrollView flea_sc;
    @InjectView(R.id.ad_view) ImageCycleView mAdView;
    /**
     * Parallel lists for the carousel: entry i of mImageName is the caption for entry i of
     * mImageUrl, and the two are always appended together.
     */
    ArrayList<String> mImageUrl;
    ArrayList<String> mImageName;
    @InjectView(R.id.rendout_details_titles) TextView rendout_details_titles;
    @InjectView(R.id.fleak_prick) TextView fleak_prick;
    @InjectView(R.id.fleak_times) TextView fleak_times;
    @InjectView(R.id.fleak_nums) TextView fleak_nums;
    @InjectView(R.id.fleak_link) TextView fleak_link;
    @InjectView(R.id.fleak_tel) TextView fleak_tel;
    @InjectView(R.id.fleak_tadd) TextView fleak_tadd;
    @InjectView(R.id.fleak_dcti) TextView fleak_dcti;
    @InjectView(R.id.fleak_plnum) TextView fleak_plnum;
    @InjectView(R.id.fleak_bar) RatingBar fleak_bar;
    @InjectView(R.id.fleak_bartv) TextView fleak_bartv;
    /**
     * Listing id from the intent. It is sent with the detail, comment, count, score and collect
     * requests.
     */
    String id;
    User user;
    String comUserId;  //发布信息的ID
    /**
     * Values from the intent extras that are shown before the detail request answers.
     */
    String fleak_d;
    String scrop;
    String num;
    @InjectView(R.id.rentout_details_collect) ImageView rentout_details_collect;
    /**
     * True once han has been told the listing is collected. A tap on the collect icon deletes when
     * this is true and saves when it is false.
     */
    boolean sc;
    /**
     * Created while the activity is constructed, so messages run on that thread and may touch
     * views. Codes 1 and 2 are sent by this class after parsing. 113 and 114 are the codes
     * onResume passes to Request. 110 to 112 each carry a boolean under "sc".
     */
    Handler han = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1)
            {
                // Binds the URLs that RequstDetails gathered. The message is sent only after every
                // image entry, or the single empty placeholder, has been added.
                mAdView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);

            } else if (what == 2)
            {
                // Invalidates rather than only notifying a change, so the list rebuilds its rows
                // from the replaced data.
                fleaMarketListAdapter.notifyDataSetInvalidated();

            } else if (what == 111)
            {
                // A true reply sets the liked icon. A false reply sets sc to false and leaves the
                // icon as it is.
                sc = msg.getData().getBoolean("sc");
                if (sc)
                {
                    rentout_details_collect.setImageResource(R.drawable.likesx);
                }
            } else if (what == 110)
            {
                boolean isdel = msg.getData().getBoolean("sc");

                // Answers a delete. On true, sc becomes false and the plain collect icon returns.
                // On false nothing changes, so the next tap tries the delete again.
                if (isdel)
                {
                    sc = false;
                    MToast("收藏已取消");
                    rentout_details_collect.setImageResource(R.drawable.icon_collect);
                }

            } else if (what == 112)
            {
                boolean isdel = msg.getData().getBoolean("sc");
                // Mirrors the 110 case for a save: only a true reply marks the listing as
                // collected.
                if (isdel)
                {
                    MToast("收藏成功");
                    sc = true;
                    rentout_details_collect.setImageResource(R.drawable.likesx);
                }


            } else if (what == 113)
            {

                int num = msg.getData().getInt("num");
                // A count of 0 or less keeps the text set earlier from the intent or the detail
                // response. For example, a reply of 0 leaves "3" in place.
                if (num > 0)
                {
                    fleak_plnum.setText(num + "");
                }
            } else if (what == 114)
            {

                //分数
                int num = msg.getData().getInt("num");
                // The score arrives as an int. A reply of 4 shows "4" and four stars, replacing a
                // one-decimal value such as 4.3 set earlier. A value of 0 or less keeps the
                // earlier score.
                if (num > 0)
                {

                    fleak_bar.setRating(num);
                    fleak_bartv.setText("" + num);
                    LD.E("NUM:-----------------  >" + num);
                }


            }
        }
    };
    private ImageView mImageShrinkUp;
    private TextView mContentText;
    private RelativeLayout mShowMore;
    private TextView hit_txt;
    /**
     * Expanded or collapsed state of the description, kept per instance of this screen.
     */
    private int mState = SHRINK_UP_STATE;
    /**
     * 轮播图事件处理
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // Opens the pager at the tapped slide and passes the whole URL list, so the other images
        // can be reached from there.
        @Override
        public void onImageClick(int position, View imageView)
        {
            Intent intent = new Intent();
            intent.setClass(FleaMarketDeatilsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", mImageUrl);
            startActivity(intent);
        }

        //设置图片
        @Override
        public void displayImage(String imageURL, ImageView imageView)
        {
            // Loads each slide through the shared image loader using the app-wide display options.
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };
    private ImageView mImageSpread;
    /**
     * Looks up the description views by id and makes the activity the click handler for show_more.
     * This must run before a show_more tap or the detail callback uses these fields.
     */
    private void initConmont()
    {
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt = (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        mShowMore.setOnClickListener(this);
    }

    @Override
    public void initView()
    {
        super.initView();
        initConmont();
        tv_common_title.setText("跳蚤市场");
        flea_sc.smoothScrollTo(0, 0);
        mActivity = this;
        mImageUrl = new ArrayList<>();
        mImageName = new ArrayList<>();
        // The intent must carry id, and scrop must parse as a float, or Float.parseFloat throws
        // below.
        id = getIntent().getStringExtra("id");
        fleak_d = getIntent().getStringExtra("fleak_dcti");
        scrop = getIntent().getStringExtra("scrop");
        num = getIntent().getStringExtra("num");

        //描述占位置
        fleak_dcti.setText(fleak_d);
        //分数
        //小数点控制
        float onXiaoshu = Tools.getOnXiaoshu(Float.parseFloat(scrop), 1);
        // With num "-1", the count and score views keep their layout values until the detail
        // response or the onResume messages fill them. Any other value is shown at once.
        if (!"-1".equals(num))
        {
            fleak_plnum.setText(num);
            fleak_bartv.setText("" + onXiaoshu);
            fleak_bar.setRating(onXiaoshu);
        }
        fleaMarketLists = new ArrayList<>();
        //请求数据
        RequstDetails();

        // The adapter holds fleaMarketLists itself. That is why the comment parser copies entries
        // into this list instead of assigning a new one.
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(this, fleaMarketLists);
        flea_lv.setAdapter(fleaMarketListAdapter);
        // onResume and onClick read user without a null check, so they depend on this assignment
        // having run.
        user = YbonApplication.getUser_2();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Count and score come back to han with what codes 113 and 114, which match the branches
        // in handleMessage.
        if (!"".equals(id))
        {
            Request.getDiscuss(han, id, 113);
            Request.getScropNum(han, id, 114);
        }
        //评论内容
        RequstDetailsComment();

        String username = user.getYbo_name();
        String pass = user.getYbo_pass();
        // Collected state is checked only when the in-memory user has a name. Otherwise the icon
        // stays as laid out.
        if (!"".equals(username) && username != null)
        {
            Request.IsCollect(han, username, pass, "FleaMarket", id);
        }
    }

    @Override
    public int getLayout()
    {
        return R.layout.activity_fleakeart_details;
    }

    @OnClick({R.id.show_more, R.id.img_common_back, R.id.rentout_details_share, R.id.zhu_layout, R.id.tv_details_wirte_commentDP, R.id.rentout_details_collect})
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.rentout_details_collect:
            {
                String userName_2 = user.getYbo_name();
                String pass_2 = user.getYbo_pass();
                // With no name in memory, the credentials come from the stored login file instead,
                // and its password is decoded before use.
                if ("".equals(userName_2) || userName_2 == null)
                {

                    try
                    {
                        File file = new File(Tools.userMessTxT);
                        if (file.exists())
                        {
                            String userJSONStr = Tools.getTextFromFile(Tools.userMessTxT);
                            if (userJSONStr.length() > 0)
                            {
                                JSONObject jsonObject = new JSONObject(userJSONStr);
                                String username = jsonObject.getString("username");
                                String pass = jsonObject.getString("pass");

                                String decode_pass = Tools.JQRStoStr(YbonApplication.yboConetext, pass);
                                // Login is demanded only when name and password are both empty,
                                // both null, or both the text "null". For example, a name with an
                                // empty password still goes on to the collect request.
                                if (("".equals(username) && "".equals(decode_pass))
                                        || (username == null && decode_pass == null)
                                        || ("null".equals(username) && "null".equals(decode_pass))
                                        )
                                {
                                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                    // The login screen is always opened here with the tag
                                    // "Finish".
                                    intent.putExtra("tag", "Finish");
                                    startActivity(intent);
                                    return;

                                } else
                                {

                                    // The choice between delete and save follows sc. sc changes
                                    // only when han gets a reply, so a tap made before the
                                    // collected check returns is treated as a save.
                                    if (sc)
                                    {
                                        Request.DelCollect(han, username, decode_pass, id);
                                    } else
                                    {
                                        // Saves under the type "FleaMarket" with the shown title
                                        // and a relative path built from id. For example, id 42
                                        // gives "/fleamarket/info?id=42".
                                        Request.SaveCollect(han, username, decode_pass, "FleaMarket", id, rendout_details_titles.getText().toString(), "/fleamarket/info?id=" + id);

                                    }
                                }


                            } else
                            {
                                Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                intent.putExtra("tag", "Finish");
                                startActivity(intent);
                                return;
                            }

                        } else
                        {
                            Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("tag", "Finish");
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception e)
                    {
                        // A JSON or file error is only printed, so the tap then has no visible
                        // effect.
                        e.printStackTrace();
                    }
                } else
                {
                    if (sc)
                    {

                        Request.DelCollect(han, userName_2, pass_2, id);
                    } else
                    {
                        Request.SaveCollect(han, userName_2, pass_2, "FleaMarket", id, rendout_details_titles.getText().toString(), "/fleamarket/info?id=" + id);
                    }
                }


            }
            break;
            // Shares title and imageURL, which RequstDetails fills. imageURL holds the last
            // carousel image.
            case R.id.rentout_details_share:
                //分享
                new AndroidShare(this, title, imageURL)
                        .show();
                break;
            case R.id.zhu_layout:
                // Opens the full comment screen for this listing.
                Intent intent1 = new Intent(this, PublicCommentActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.img_common_back:
                finish();
                break;
            case R.id.show_more:
                // mState starts at SHRINK_UP_STATE, so the first tap expands. Each tap switches
                // the line limit, the two arrow icons and the hint text together.
                if (mState == SPREAD_STATE)
                {
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    // requestLayout makes the text view measure itself again under the new line
                    // limit.
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.GONE);
                    hit_txt.setText("点击更多");
                    mImageSpread.setVisibility(View.VISIBLE);
                    mState = SHRINK_UP_STATE;
                } else if (mState == SHRINK_UP_STATE)
                {
                    hit_txt.setText("点击收起");
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }
                break;
            case R.id.tv_details_wirte_commentDP:
                // comUserId is set only when RequstDetails succeeds. Until then it is null, equals
                // returns false, and the comment writer opens.
                if (!Tools.getUserID().equals(comUserId))
                {
                    Intent intent = new Intent(this, ActivityWriteMovieComment.class);
                    intent.putExtra("id", id);
                    intent.putExtra("comUserId", comUserId);
                    startActivity(intent);

                } else
                {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Uses mActivity, which initView sets, so this can be called only after initView.
     */
    public void MToast(String str)
    {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 评论列表
     */
    void RequstDetailsComment()
    {
        // Asks for page 0 with 5 entries, which is the first page of comments for this listing.
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "0");
        params.put("pageSize", "5");
        params.put("id", id);
        String utl = Request.Communityurl + "comment/list";
        FinalHttp http = new FinalHttp();
        http.get(utl, params, new AjaxCallBack<String>()
        {
            @Override
            public void onSuccess(String s)
            {
                super.onSuccess(s);
                try
                {
                    JSONObject jo = new JSONObject(s);
                    boolean boo = jo.getBoolean("success");
                    if (boo)
                    {
                        // The list is replaced only after the whole response is parsed, so a
                        // failed request keeps the comments already shown.
                        ArrayList<FleaMarketList> newLists = new ArrayList<>();
                        JSONObject jo1 = jo.getJSONObject("result");
                        JSONArray ja = jo1.getJSONArray("content");
                        for (int i = 0; i < ja.length(); i++)
                        {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject jo2 = ja.getJSONObject(i);
                            //内容
                            String content = jo2.getString("content");
                            //分数
                            String scrop = jo2.getString("fraction");
                            //时间
                            long pstime = jo2.getLong("publishTime");
                            // The publish time becomes a date string stored in the location slot,
                            // and the author's name goes in the title slot of each entry.
                            String pstime2 = Tools.transferLongToDate(Long.valueOf(pstime));
                            JSONObject jo3 = jo2.getJSONObject("publishUser");
                            String name = jo3.getString("nameCH");

                            fleaMarketList.setTitle(name);
                            fleaMarketList.setLocation(pstime2);
                            JSONObject jsonObject = jo2.getJSONObject("publishUser");
                            if (!jsonObject.isNull("headPhoto"))
                            {
                                String artPath = jsonObject.getString("headPhoto");
                                if (artPath.length() > 0)
                                {
                                    // Avatar paths starting with 'u' get one image base URL and
                                    // all others another. For example, "u/a.jpg" becomes
                                    // houseListImagurl + "u/a.jpg". A null or empty path gives an
                                    // empty string.
                                    if (artPath.charAt(0) == 'u')
                                    {
                                        fleaMarketList.setImg(Request.houseListImagurl + artPath);

                                    } else
                                    {
                                        fleaMarketList.setImg(Request.houseListImagurl3 + artPath);
                                    }
                                } else
                                {
                                    fleaMarketList.setImg("");
                                }
                            } else
                            {
                                fleaMarketList.setImg("");
                            }

                            fleaMarketList.setDoctordetals(content);
                            fleaMarketList.setScrop(scrop);
                            newLists.add(fleaMarketList);
                        }


                        // Refilling the same list object keeps the adapter, which was built on it,
                        // in step. Message 2 then triggers the redraw.
                        fleaMarketLists.clear();
                        fleaMarketLists.addAll(newLists);
                        han.sendEmptyMessage(2);


                    }

                } catch (JSONException e)
                {
                    // A missing key in any entry aborts the loop. Message 2 is then not sent, and
                    // the list keeps its previous entries.
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Filled by RequstDetails and read by share. It is null until the detail response arrives.
     */
    private String title;
    private String imageURL;

    //内容
    void RequstDetails()
    {
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        Log.e("id", id);
        String utl = Request.Fleaurl + "info";
        FinalHttp http = new FinalHttp();
        http.get(utl, params, new AjaxCallBack<String>()
        {
            @Override
            public void onSuccess(String s)
            {
                super.onSuccess(s);
                LD.E("--->:" + s);

                try
                {
                    JSONObject jo = new JSONObject(s);
                    boolean boo = jo.getBoolean("success");
                    if (boo)
                    {
                        JSONObject jo1 = jo.getJSONObject("result");
                        String state = "";
                        // A missing or null degree becomes the empty string, which
                        // Tools.getHouseState then maps against the application's state table for
                        // the condition text.
                        if (!jo1.isNull("degree"))
                            state = jo1.getString("degree");
                        Log.e("degree",state);
                        String fleak_d_1 = Tools.getHouseState(YbonApplication.getQNewOldState().getNewOldstate(),state);
                        // Score and comment count sit in an object under the "id" key. A missing
                        // score reads as 0 and a missing num as the empty string.
                        JSONObject scoreNmu = jo1.optJSONObject("id");
                        double score = scoreNmu.optDouble("scrop", 0);
                        String num = scoreNmu.optString("num");
                        //小数点控制
                        float onXiaoshu = Tools.getOnXiaoshu((float) score, 1);

                        // These overwrite the values that initView took from the intent extras.
                        fleak_dcti.setText(fleak_d_1);
                        fleak_plnum.setText(num);
                        fleak_bartv.setText("" + onXiaoshu);
                        fleak_bar.setRating(onXiaoshu);

                        //发布信息的人的id
                        JSONObject jsonObject2 = jo1.getJSONObject("publishUser");
                        // Stored as a string so the comment button can compare it with
                        // Tools.getUserID().
                        comUserId = jsonObject2.getInt("id") + "";

                        title = jo1.getString("title");
                        String price = jo1.getString("price");
                        String tadd = jo1.getString("address");
                        String fleak_d = jo1.getString("introduction");
                        String link = jo1.getString("linkman");
                        String tel = jo1.getString("tel");
                        Log.e("tel",tel);
                        // optLong gives 0 when purchaseDate is absent, and 0 leaves the date text
                        // empty instead of formatting time zero.
                        long times = jo1.optLong("purchaseDate");
                        String timess = "";
                        if (times != 0)
                            timess = Tools.transferLongToDate(Long.valueOf(times));
                        String nums = jo1.getString("clicked");
                        LD.E("title:" + title);
                        rendout_details_titles.setText(title);
                        fleak_prick.setText(price);
                        fleak_times.setText(timess);
                        fleak_nums.setText(nums);
                        fleak_link.setText(link);
                        fleak_tel.setText(tel);
                        fleak_tel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Reads the number from the view at tap time, so the dialer gets
                                // whatever text the view holds then.
                                Intent intent = new Intent();
                                //指定action为intent.action.DIAL，不需要权限的
                                intent.setAction(intent.ACTION_DIAL);
                                //设置数据，呼叫tel的uri，但是并没有拨出电话
                                intent.setData(Uri.parse("tel:" + fleak_tel.getText().toString()));
                                //开始一个Activity
                                startActivity(intent);
                            }
                        });

                        fleak_tadd.setText(tadd);

                        //详情的信息
                        RichText.from(fleak_d)
                                .clickable(true)
                                .urlClick(new OnUrlClickListener()
                                {
                                    @Override
                                    public boolean urlClicked(String url)
                                    {
                                        // Shows the URL, then opens it. The browser extra carrying
                                        // this package name lets a browser reuse one window for
                                        // links from this app. Returns true only when an activity
                                        // accepts the intent, and false otherwise.
                                        Toast.makeText(FleaMarketDeatilsActivity.this.getApplicationContext(), url, Toast.LENGTH_SHORT).show();
                                        Uri uri = Uri.parse(url);
                                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                        intent1.putExtra("com.android.browser.application_id", getPackageName());
                                        try
                                        {
                                            startActivity(intent1);
                                            Log.i("RichText", "zz:" + url);
                                            return true;
                                        } catch (ActivityNotFoundException e)
                                        {
                                            Log.w("URLSpan", "Actvity was not found for intent, " + intent1.toString());
                                        }
                                        return false;
                                    }
                                })
                                .imageClick(new OnImageClickListener()
                                {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position)
                                    {
                                        // imageUrls comes from RichText and is cast to ArrayList
                                        // for the intent extra. position picks the first page
                                        // shown.
                                        Log.i("RichText", imageUrls.get(position));
                                        Intent intent2 = new Intent();
                                        intent2.setClass(FleaMarketDeatilsActivity.this, ImagePagerActivity.class);
                                        intent2.putExtra("title_tv", "图片查看");
                                        intent2.putExtra("position", position);
                                        intent2.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                        startActivity(intent2);

                                    }
                                })
                                .into(mContentText);


                        // Each file's articlePath is joined to the image base URL. imageURL ends
                        // up holding the last one, which share uses.
                        JSONObject jsonObject = jo1.optJSONObject("imgs");
                        if (!jo1.isNull("imgs"))
                        {
                            if (!jsonObject.isNull("files"))
                            {
                                JSONArray jsonArray = jsonObject.getJSONArray("files");
                                if (jsonArray.length() > 0)
                                {
                                    for (int i = 0; i < jsonArray.length(); i++)
                                    {
                                        JSONObject jsonObject2_s = jsonArray.getJSONObject(i);
                                        String articlePath = jsonObject2_s.getString("articlePath");
                                        imageURL = Request.imgTopshequhuodong2 + articlePath;
                                        mImageUrl.add(imageURL);
                                        mImageName.add(title);
                                    }
                                } else
                                {
                                    // When there is no imgs, no files or an empty files array, one
                                    // empty URL is added so the carousel still has a single slide
                                    // with the title.
                                    mImageUrl.add("");
                                    mImageName.add(title);
                                }

                            } else
                            {
                                mImageUrl.add("");
                                mImageName.add(title);
                            }

                        } else
                        {
                            mImageUrl.add("");
                            mImageName.add(title);
                        }

                        // Sent only after both lists are complete, so the carousel binds every
                        // entry at once.
                        han.sendEmptyMessage(1);
                    }
                } catch (JSONException e)
                {
                    // A missing required key stops parsing at that point. Views set before it keep
                    // their new values, and message 1 is not sent.
                    e.printStackTrace();
                }

            }
        });

    }


}
