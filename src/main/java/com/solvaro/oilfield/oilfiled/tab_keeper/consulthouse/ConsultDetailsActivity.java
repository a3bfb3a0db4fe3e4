/*
 * Shows one consult article. initData reads the id extra and requests the article, whose success
 * handler fills the title, view count, time and rich-text body, then requests the article's image
 * batch for the carousel. onResume requests the comment count and the first five comments each
 * time the screen returns to the front. Network callbacks store results in fields and post to the
 * han handler, which updates the count label, redraws the comment list or loads the carousel. The
 * body collapses and expands on taps of show_more, and the other buttons share, go back or open
 * comment screens.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.CommentDetailsListAdapter;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.beans.ImageReust;
import com.solvaro.oilfield.oilfiled.beans.ReustImageObj;
import com.solvaro.oilfield.oilfiled.public_comment.PublicCommentActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultDetailsActivity extends YbonBaseActivity {
    private RelativeLayout mShowMore;
    private TextView mContentText;
    private ImageView mImageShrinkUp;
    private ImageView mImageSpread;
    private TextView hit_txt;
    /**
     * onClick only ever sets mState to SHRINK_UP_STATE or SPREAD_STATE; each tap on show_more
     * flips it and changes the body's max lines to match.
     */
    private static final int SPREAD_STATE = 2;
    private static final int SHRINK_UP_STATE = 1;
    private static final int SHOW_CONTENT_NONE_STATE = 0;
    /**
     * Number of lines the body is cut to when collapsed; expanding lifts the limit to
     * Integer.MAX_VALUE.
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    /**
     * Per instance, so each screen starts collapsed to match its text.
     */
    private int mState = SHRINK_UP_STATE;
    @InjectView(R.id.rentout_details_collect)
    ImageView collect_iv;
    @InjectView(R.id.tv_common_title)
    TextView title_tv;
    @InjectView(R.id.fleak_plnum)
    TextView fleak_plnum;
    @InjectView(R.id.time_tv)
    TextView time_tv;
    @InjectView(R.id.consult_title_tv)
    TextView consult_title_tv;
    /**
     * Wraps fleaMarketLists; that list object is cleared and refilled in place, so the adapter is
     * built once and only told to redraw.
     */
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    String id;
    @InjectView(R.id.ad_view)
    ImageCycleView ad_view;
    @InjectView(R.id.newhouse_listPl)
    ListViewRuns newhouse_listPl;
    /**
     * Comment rows for the preview list. Created in initView, and it must exist before initData
     * builds the adapter or RequstDetailsComment fills it.
     */
    ArrayList<FleaMarketList> fleaMarketLists;
    @InjectView(R.id.tv_countFind)
    TextView tvCountFind;
    private Map<String, Object> map = new HashMap<String, Object>();
    private String serviceId = "";
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private CommentDetailsListAdapter adapter = null;
    /**
     * Filled by RequeseConsultList. title and picUrl feed the share dialog, title also labels
     * every carousel image, and file_id stays empty when the article has no imgFile.
     */
    String picUrl = "";
    String content = "";
    String time = "";
    String title = "";
    String file_id = "";
    private String count = "";
    FinalHttp fh;
    /**
     * Publisher id from the article response; it is null until that response arrives, which
     * affects the self-comment check in onClick.
     */
    String comUserId;
    /**
     * Parallel lists: each image URL added gets the article title at the same index.
     */
    private ArrayList<String> list_url = new ArrayList<>();
    private ArrayList<String> list_name = new ArrayList<>();

    /**
     * Fetches the first page of up to five comments for id, rebuilds fleaMarketLists from it, then
     * posts message 2 so han redraws the list. The list is cleared only after success is true, so
     * a response with success false keeps the old rows.
     */
    void RequstDetailsComment() {
        final AjaxParams ap = new AjaxParams();
        ap.put("pageNumber","0");
        ap.put("pageSize","5");
        ap.put("id",id);
        String url = Request.Communityurl + "comment/list";
        FinalHttp fh = new FinalHttp();
        fh.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    boolean isUrl = json.getBoolean("success");
                    if (isUrl) {
                        fleaMarketLists.clear();
                        JSONObject json1 = json.getJSONObject("result");
                        JSONArray array = json1.getJSONArray("content");
                        for (int i = 0; i < array.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            JSONObject json2 = array.getJSONObject(i);
                            String doctordetal = json2.getString("content");
                            // Head photos starting with 'u' get houseListImagurl, any other
                            // non-empty path gets houseListImagurl3, and an empty path stays
                            // empty; for example "u1.png" becomes houseListImagurl + "u1.png".
                            String img = json2.getJSONObject("publishUser").getString("headPhoto");
                            if (img.length() > 0) {
                                if (img.charAt(0) == 'u') {
                                    img = Request.houseListImagurl + img;
                                } else {
                                    img = Request.houseListImagurl3 + img;
                                }
                            } else {
                                img = "";
                            }

                            // A null fraction falls back to "0", so every row carries a score
                            // string.
                            String scroe = "0";
                            if (!json2.isNull("fraction")) {
                                scroe = json2.getString("fraction");
                            }

                            // publishTime is read as a long and formatted by
                            // Tools.transferLongToDate; the formatted date goes into the row's
                            // location slot.
                            String location = Tools.transferLongToDate(Long.valueOf(json2.getLong("publishTime")));
                            String name = json2.getJSONObject("publishUser").getString("nameCH");
                            fleaMarketList.setTitle(name);
                            fleaMarketList.setLocation(location);
                            fleaMarketList.setDoctordetals(doctordetal);
                            fleaMarketList.setImg(img);
                            if (scroe.equals("") || scroe == null) {
                                fleaMarketList.setScrop("0");
                            } else {
                                fleaMarketList.setScrop(scroe);
                            }
                            fleaMarketLists.add(fleaMarketList);
                        }
                        // The callback posts a message instead of touching the adapter, so the
                        // redraw runs on han's looper, which belongs to the thread that built the
                        // activity.
                        han.sendEmptyMessage(2);

                    }
                } catch (JSONException e) {
                    // A malformed field ends the loop early. Rows parsed before it stay in the
                    // list, and message 2 still redraws it.
                    e.printStackTrace();
                    han.sendEmptyMessage(2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including on return from the write-comment
        // or comment-list screens, so both comment requests are sent again. The count request is
        // skipped when id is empty or null; the list request is sent regardless.
        if (!"".equals(id)&&id!=null) {//判断id不为空，执行相关操作
            Request.getDiscuss(han, id, 113);//先去评论列表界面获取到评论，才设置评论数量然后赋值给相关位置
        }
        RequstDetailsComment();
    }

    @Override
    public void initData() {
        super.initData();

        // The id extra is the article key used by every request on this screen and passed on to
        // both comment screens.
        id = getIntent().getStringExtra("id");
        Log.e("id", id);
        RequeseConsultList(id);
        title_tv.setText("详情");
        // The adapter is bound to the list object that later comment responses refill, so rows
        // arrive through message 2 without a new adapter.
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(this, fleaMarketLists);
        newhouse_listPl.setAdapter(fleaMarketListAdapter);
        Tools.setListViewHeightBasedOnChildrens(newhouse_listPl);
    }

    /*根据batchId请求图片列表*/
    void AtFielIDRequestImag(String file) {
        // Requests the image list for batch file, appends one URL and one title per image to
        // list_url and list_name, then posts message 3 to load the carousel. Earlier entries are
        // kept, so a second call adds to them.
        AjaxParams ap = new AjaxParams();
        ap.put("batchId", file);
        String url = Request.Ph_to_str;
        FinalHttp fh = new FinalHttp();
        fh.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ImageReust dayLifeImagReust = new Gson().fromJson(s, ImageReust.class);
                if (dayLifeImagReust.isSuccess()) {
                    ArrayList<ReustImageObj> list = dayLifeImagReust.getResult();
                    String articlePath = null;
                    for (int i = 0; i < list.size(); i++) {
                        articlePath = list.get(i).getArticlePath();
                        // Paths starting with 'u' take houseListImagurl and all others take
                        // houseListImagurl2, the prefix the article's own imgFile also gets in
                        // RequeseConsultList.
                        if ('u' == articlePath.charAt(0)) {
                            list_url.add(Request.houseListImagurl + articlePath);
                        } else {
                            list_url.add(Request.houseListImagurl2 + articlePath);
                        }
                        list_name.add(title);
                    }
                    han.sendEmptyMessage(3);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ConsultDetailsActivity$$ViewInjector, filling the @InjectView fields
        // and attaching the @OnClick listeners; the layout must already be set, or a required view
        // lookup fails.
        ButterKnife.inject(this);
    }

    void initListViewData() {
        String url = Request.Communityurl + Request.commentlist_url;
        AjaxParams ap = new AjaxParams();
        ap.put("id", serviceId);
        ap.put("pageNumber", "1");
        ap.put("pageSize", "10");
        fh.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    boolean isUrl = json.getBoolean("success");
                    if (isUrl) {
                        JSONObject json1 = json.getJSONObject("result");
                        JSONArray array = json1.getJSONArray("content");
                        for (int i = 0; i < array.length(); i++) {
                            Map map = new HashMap<String, Object>();
                            Long time1 = array.getJSONObject(i).getLong("publishTime");
                            JSONObject json2 = array.getJSONObject(i).getJSONObject("publishUser");
                            String name = json2.getString("nameCH");
                            String xing = "" + array.getJSONObject(i).get("fraction");
                            String text = array.getJSONObject(i).getString("content");
                            String picPath = Request.BASEURL + json2.getString("headPhoto");
                            String time = Tools.transferLongToDate(time1);
                            map.put("name", name);
                            map.put("time", time);
                            map.put("xing", xing);
                            map.put("text", text);
                            map.put("picPath", picPath);
                            list.add(map);
                        }
                        adapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /*正文内容折叠*/
    private void initConmont() {
        // Looks up the collapsible-body views by id at runtime instead of through injection; the
        // show_more branch of onClick needs all of them to be non-null.
        mContentText = (TextView) findViewById(R.id.text_content);
        hit_txt = (TextView) findViewById(R.id.hit_txt);
        mShowMore = (RelativeLayout) findViewById(R.id.show_more);
        mImageSpread = (ImageView) findViewById(R.id.spread);
        mImageShrinkUp = (ImageView) findViewById(R.id.shrink_up);
        mShowMore.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // initConmont runs first so the body views exist, and fleaMarketLists is created here
        // because initData and the comment callback both use it.
        initConmont();
        fleaMarketLists = new ArrayList<>();
        // The collect icon from the detail layout is hidden on this screen.
        collect_iv.setVisibility(View.GONE);

    }


    class AutoScrollListner implements ImageCycleView.ImageCycleViewListener {

        @Override
        public void onImageClick(int position, View imageView) {

        }

        @Override
        public void displayImage(String url, ImageView image) {
            ImageLoader.getInstance().displayImage(url, image, Constants.IM_IMAGE_OPTIONS);
        }
    }

    @OnClick({R.id.img_common_back, R.id.rentout_details_share, R.id.show_more, R.id.tv_details_wirte_commentDP, R.id.zhu_layout})
    @Override
    public void onClick(View v) {
        // super.onClick runs for every id before the switch handles this screen's five buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back://返回
                finish();
                break;
            case R.id.rentout_details_share://分享
                // Shares the title and picUrl from the last article response; before that response
                // both are empty strings.
                new AndroidShare(ConsultDetailsActivity.this, title, picUrl).show();
                break;
            case R.id.show_more:
                // Example: mState starts at SHRINK_UP_STATE, so the first tap lifts the line limit
                // and shows the shrink arrow, and the second tap cuts the body back to three lines
                // and shows the spread arrow.
                if (mState == SPREAD_STATE) {
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    mContentText.requestLayout();
                    mImageShrinkUp.setVisibility(View.GONE);
                    mImageSpread.setVisibility(View.VISIBLE);
                    hit_txt.setText("点击更多");
                    mState = SHRINK_UP_STATE;

                } else if (mState == SHRINK_UP_STATE) {
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();
                    hit_txt.setText("点击收起");
                    mImageShrinkUp.setVisibility(View.VISIBLE);
                    mImageSpread.setVisibility(View.GONE);
                    mState = SPREAD_STATE;
                }
                break;
            case R.id.tv_details_wirte_commentDP:
                // Blocks commenting on one's own article. Before the article response arrives
                // comUserId is null, so for a non-null user id equals returns false and the write
                // screen opens with a null comUserId.
                if(Tools.getUserID().equals(comUserId)){
                    Toast.makeText(getApplicationContext(),"不能评论自己发布的信息",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(ConsultDetailsActivity.this, ActivityWriteMovieComment.class);
                    intent.putExtra("id", id);
                    intent.putExtra("comUserId", comUserId);
                    startActivity(intent);
                }
                break;
            case R.id.zhu_layout://查看更多
                // Opens the full comment list for the same article id.
                Intent intent1 = new Intent(ConsultDetailsActivity.this, PublicCommentActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;

        }
    }

    /**
     * Loads the article for id. On success it fills the stored fields and views, renders content
     * as rich text into the collapsible body, and chains into AtFielIDRequestImag with file_id.
     * When success is false it shows the server's message; a JSON error is only logged, so fields
     * parsed before the failing key keep their new values; onFailure does nothing, so a network
     * error leaves the screen unchanged.
     */
    public void RequeseConsultList(final String id) {
        YbonApplication.getUser_2();
        String url = Request.HeadLineDetailsUrl;
        AjaxParams ap = new AjaxParams();
        ap.put("id", id);
        Log.d("devtag_faxian", "RequeseConsultList:ap=" + ap.toString() + "___url=" + url);
        FinalHttp fh = new FinalHttp();
        fh.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("devtag", "---发现---" + s.toString());
                try {
                    JSONObject json = new JSONObject(s);
                    boolean isUrl = json.getBoolean("success");
                    if (isUrl) {
                        JSONObject json1 = json.getJSONObject("result");
                        new CommunityBean();
                        JSONObject json_id = json1.getJSONObject("id");
                        JSONObject json_user = json1.getJSONObject("publishUser");
                        // Stored for the self-comment check and passed to the write-comment
                        // screen.
                        comUserId = json_user.getString("id");
                        String num = json_id.getString("num");
                        String id = json_id.getString("id");
                        title = json1.getString("title");
                        String type = json1.getString("about");
                        content = json1.getString("content");
                        time = json1.getString("time");
                        count = json1.getString("count");
                        // file_id is read only when imgFile is present; otherwise it stays "" and
                        // the image request below still runs with that empty batch id.
                        if (!json1.isNull("imgFile")) {
                            file_id = json1.getString("file_id");
                        }

                        String tail = "";
                        if (!json1.isNull("imgFile")) {
                            String headimage = json1.getString("imgFile");
                            // In this branch the cover path always gets houseListImagurl2, and
                            // picUrl keeps the result for sharing.
                            tail = Request.houseListImagurl2 + headimage;
                            picUrl = tail;
                        }
                        consult_title_tv.setText(title);
                        // The label shows the raw count string from the response followed by a
                        // fixed suffix.
                        tvCountFind.setText(count + "次浏览过");
                        RichText.initCacheDir(ConsultDetailsActivity.this);
                        RichText.from(content)
                                .clickable(true)
                                .urlClick(new OnUrlClickListener() {
                                    @Override
                                    public boolean urlClicked(String url) {
                                        // Link taps show the URL, then try to open it in another
                                        // app. EXTRA_APPLICATION_ID lets a browser reuse one
                                        // window for links from this package. The listener returns
                                        // true when an activity was started and false when none
                                        // can handle the intent.
                                        Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();
                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                                        try {
                                            startActivity(intent);
                                            Log.i("RichText", "zz:" + url);
                                        } catch (ActivityNotFoundException e) {
                                            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                                            return false;
                                        }
                                        return true;
                                    }
                                })
                                .imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position) {//imageUrls所有图片的网址，position当前点击的图片的位置
                                        Log.i("RichText", imageUrls.get(position));
                                        // Opens the pager on the tapped picture with every image
                                        // URL found in the body; these are separate from the
                                        // carousel's list_url.
                                        Intent intent1 = new Intent();
                                        intent1.setClass(ConsultDetailsActivity.this, ImagePagerActivity.class);
                                        intent1.putExtra("title_tv", "图片查看");
                                        intent1.putExtra("position", position);
                                        intent1.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                        startActivity(intent1);
                                    }
                                })
                                .into(mContentText);
                        time_tv.setText(time);
                        // Chained here so the image request runs only after title is set, because
                        // every carousel name is the article title.
                        AtFielIDRequestImag(file_id);

                    } else {
                        // With success false the server's message is shown, and no field or view
                        // is changed.
                        Toast.makeText(ConsultDetailsActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {

            }
        });
    }

    /**
     * 113：评论数量，2：刷新评论列表，3：设置轮播图片
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 113) {
                // Only a positive count replaces the label; zero leaves whatever text the label
                // already shows.
                int fleak_num = msg.getData().getInt("num");
                if (fleak_num > 0) {
                    fleak_plnum.setText(fleak_num + "");
                }
            } else if (msg.what == 2) {
                // notifyDataSetInvalidated makes the list rebuild every row from fleaMarketLists,
                // which the comment callback has just refilled.
                fleaMarketListAdapter.notifyDataSetInvalidated();
            } else if (msg.what == 3) {
                // Hands both parallel lists to the carousel together with mAdCycleViewListener,
                // which loads each URL and opens the pager on tap.
                ad_view.setImageResources(list_url, list_name, mAdCycleViewListener);
            }
        }
    };
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {

            // Opens the pager at the tapped position over list_url, the same list the carousel
            // shows, so the index matches the picture that was tapped.
            Intent intent = new Intent();
            intent.setClass(ConsultDetailsActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", list_url);
            startActivity(intent);

        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Loads through the app-wide ImageLoader with the shared Constants.IM_IMAGE_OPTIONS.
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };

    @Override
    public int getLayout() {
        // Layout for this screen; every injected and looked-up view id must exist in it.
        return R.layout.activity_consult_detail;
    }
}
