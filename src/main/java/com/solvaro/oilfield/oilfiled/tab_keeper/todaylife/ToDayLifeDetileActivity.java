/*
 * Shows one news item's detail screen, driven by the ID in the launching intent. Two GET requests
 * use that ID: one loads the item itself, the other loads its first page of comments. The item
 * response fills the title, date, view count, an image carousel and the HTML body, which is drawn
 * both in a WebView and, through RichText, in a TextView. Parsed comment rows go into a list the
 * adapter was built on, and the han handler then refreshes the adapter and the comment count. Taps
 * on carousel or body images open ImagePagerActivity.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.CommentDetailsListAdapter;
import com.solvaro.oilfield.oilfiled.adapter.Medical_DoctorListNoerZDAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityWriteMovieComment;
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
import org.xml.sax.XMLReader;

/**
 * 资讯详情
 */
public class ToDayLifeDetileActivity extends YbonBaseActivity {
    @InjectView(R.id.rentout_details_collect)
    ImageView collect_iv;
    @InjectView(R.id.ad_view)
    ImageCycleView ad_view;
    @InjectView(R.id.tv_common_title)
    TextView title_tv;
    @InjectView(R.id.consult_title_tv)
    TextView consult_title_tv;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.time_tv)
    TextView time_tv;
    @InjectView(R.id.fleak_plnum)
    TextView fleak_plnum;
    @InjectView(R.id.newhouse_listPl)
    ListViewRuns newhouse_listPl;//评论

    @InjectView(R.id.wv_tody_ext_content)
    WebView wvContent;
    @InjectView(R.id.iv_tody_ext_content)
    ImageView ivContent;

    private DisplayImageOptions options;
    String id;
    String comUserId;
    private HeadLines_View mHeadLines_View;
    private Gson gson;
    Medical_DoctorListNoerZDAdapter fleaMarketListAdapter;
    ArrayList<FleaMarketList> fleaMarketLists;
    FinalHttp fh;
    private RichText richText;
    TextView mContentText;
    /**
     * Number of rows in the last loaded comment page, written into fleak_plnum each time han
     * handles a message.
     */
    private int pinglun_nub = 0;
    private String serviceId = "";
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private CommentDetailsListAdapter adapter = null;
    /**
     * 保存大图图片地址
     */
    private ArrayList<String> list_url = new ArrayList<>();
    /**
     * Gets one copy of the item title per carousel image, so it always has the same length as
     * list_url when both are handed to the carousel.
     */
    private ArrayList<String> list_name = new ArrayList<>();
    /**
     * Holds the same intent value as id; only the detail request uses it, while comments and the
     * write-comment screen use id.
     */
    String todaydetileid = "";
    /**
     * Every message first moves focus to the title and rewrites the comment count. Code 2, sent
     * after comments are parsed, also refreshes the comment adapter. Code 113, used for the
     * discuss request, gets only the shared updates.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
            title_tv.setFocusable(true);
            title_tv.setFocusableInTouchMode(true);
            title_tv.requestFocus();
            fleak_plnum.setText(pinglun_nub + "");
            switch (code) {
                case 113://详情
                    break;
                case 2:
                    fleaMarketListAdapter.notifyDataSetChanged();
                    break;

            }

        }
    };
    /**
     * 图片listener
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent();
            // The tapped position indexes into the same list_url the carousel was built from, so
            // the pager opens on the image that was tapped.
            intent.setClass(ToDayLifeDetileActivity.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", list_url);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);// 使用universalimageloader加载图片
        }

    };

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();//刷新UI
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_today_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields and click bindings through the generated ViewInjector.
        ButterKnife.inject(this);

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        id = intent.getStringExtra("id");
        todaydetileid = intent.getStringExtra("id");

        gson = new Gson();
        // The request is asynchronous; the lines below run before its callback fills the views.
        RequeseConsultList(todaydetileid);
        /**
         * 设置加载数据
         */
        title_tv.setText("详情");
        // The list object handed to the adapter here is the one RequstDetailsComment later clears
        // and refills before asking the adapter to refresh.
        fleaMarketListAdapter = new Medical_DoctorListNoerZDAdapter(ToDayLifeDetileActivity.this, fleaMarketLists);
        newhouse_listPl.setAdapter(fleaMarketListAdapter);//绑定评论适配器
        Tools.setListViewHeightBasedOnChildrens(newhouse_listPl);
    }

    /**
     * 获取评论列表
     */
    void RequstDetailsComment() {
        // Asks only for page 1 with a page size of 10, keyed by this item's id.
        AjaxParams ap = new AjaxParams();
        ap.put("pageNumber", "1");
        ap.put("pageSize", "10");
        ap.put("id", id);
        String url = Request.todaylife + Request.METHOD_COMMENTLITELIST;
        FinalHttp fh = new FinalHttp();
        fh.get(url, ap, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getBoolean("success")) {
                        // The list is cleared only after a reply parses and reports success, so a
                        // malformed or failed reply leaves the earlier comments on screen.
                        fleaMarketLists.clear();
                        JSONObject js = object.getJSONObject("result");
                        JSONArray lv1 = js.getJSONArray("listData");
                        // Counts the rows in this page, not a server total: 7 returned rows show
                        // as 7.
                        pinglun_nub = lv1.length();
                        for (int i = 0; i < pinglun_nub; i++) {
                            FleaMarketList flea = new FleaMarketList();
                            JSONObject jjj = lv1.getJSONObject(i);
                            String q = jjj.getString("content");
                            String ss = jjj.getString("publishUserHeadp");//头像
                            // A non-empty avatar path gets the todaylife base URL in front of it;
                            // an empty one stays empty.
                            if (ss.length() > 0) {
                                flea.setImg(Request.todaylife + ss);
                            } else {
                                flea.setImg("");
                            }
                            // A missing or JSON-null fraction becomes "0", and an empty string is
                            // mapped to "0" below, so the score is never blank.
                            String f = "0";
                            if (!jjj.isNull("fraction")) {
                                f = jjj.getString("fraction");
                            }
                            String p = jjj.getString("publishTime");
                            flea.setTitle(jjj.getString("publishNameCH"));
                            flea.setLocation(p);
                            flea.setDoctordetals(q);
                            if ("".equals(f) || f == null) {
                                flea.setScrop("0");
                            } else {
                                flea.setScrop(f);
                            }
                            fleaMarketLists.add(flea);

                        }
                        // Hands the refresh to han, which updates the count text and the adapter.
                        han.sendEmptyMessage(2);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the comment screens starts a fresh comment
        // load. The discuss call is given han and code 113.
        if (!"".equals(id) && id != null) {
            Request.getDiscuss(han, id, 113);//详情
        }
        RequstDetailsComment();
    }

    @Override
    public void initView() {
        super.initView();


        // Looked up by hand rather than injected; it is the TextView that RichText draws the body
        // into.
        mContentText = (TextView) findViewById(R.id.tv_tody_ext_content);

        fleaMarketLists = new ArrayList<FleaMarketList>();

        collect_iv.setVisibility(View.GONE);

    }

    @Override
    @OnClick({R.id.img_common_back, R.id.tv_details_wirte_commentDP, R.id.zhu_layout})
    public void onClick(View v) {
        super.onClick(v);
        Intent it;
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.tv_details_wirte_commentDP:
                // comUserId stays null until the detail reply arrives, and equals(null) is false,
                // so until then writing a comment is allowed. Once it is set, a user who published
                // the item gets a toast instead.
                String getID = Tools.getUserID();
                if (getID.equals(comUserId)) {
                    Toast.makeText(getApplicationContext(), "不能评论自己发布的信息", Toast.LENGTH_SHORT).show();
                } else {
                    it = new Intent(ToDayLifeDetileActivity.this, ActivityWriteMovieComment.class);
                    it.putExtra("id", this.id);
                    it.putExtra("comUserId", comUserId);
                    startActivity(it);
                }
                break;
            case R.id.zhu_layout:
                // Opens the full comment list for the same item id.
                it = new Intent(ToDayLifeDetileActivity.this, TodayLifePinLunActivity.class);
                it.putExtra("id", this.id);
                startActivity(it);
                break;

        }
    }

    /**
     * 详情
     */
    public void RequeseConsultList(String id) {
        YbonApplication.getUser_2();
        String url = Request.todaylife + Request.METHOD_HLINESINFO;
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        Log.d("zhangjikai__shouye", "RequeseConsultList: ap=" + params.toString() + "___url=" + url);
        FinalHttp fh = new FinalHttp();
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.d("zhangjikai", "---管家---" + s);
                try {
                    JSONObject obj = new JSONObject(s);
                    boolean isOk = obj.getBoolean("success");
                    if (isOk) {
                        JSONObject result = obj.getJSONObject("result");
                        // Gson maps the result object onto HeadLines_View; comUserId taken from it
                        // is what the write-comment check compares against.
                        mHeadLines_View = gson.fromJson(result.toString(), HeadLines_View.class);
                        comUserId = mHeadLines_View.getPublishUserId();
                        Log.d("zhangjikai", "onSuccess: " + mHeadLines_View.getFileList().length());
                        if (!mHeadLines_View.getFileList().equals("")) {
                            // fileList is a comma-separated list of image paths. For example,
                            // "a.jpg,b.jpg" adds two URLs, each prefixed with Request.imgTop, and
                            // two copies of the title.
                            String[] split = mHeadLines_View.getFileList().split(",");
                            for (int i = 0; i < split.length; i++) {
                                list_url.add(Request.imgTop +split[i]);
                                list_name.add(mHeadLines_View.getTitle());
                                Log.d("zhangjikai", "onSuccess: " + mHeadLines_View.getTitle());
                            }
                            ad_view.setImageResources(list_url, list_name, mAdCycleViewListener);
                        } else {
                            // An empty fileList hides the carousel entirely.
                            ad_view.setVisibility(View.GONE);
                        }
                        consult_title_tv.setText(mHeadLines_View.getTitle());
                        // getTime keeps at most the first ten characters of the timestamp.
                        time_tv.setText(getTime(mHeadLines_View.getTime()));
                        tvCount.setText(mHeadLines_View.getCount() + "人浏览过");

                        String mtext = mHeadLines_View.getContent();
                        WebSettings settings = wvContent.getSettings();
                        // Lays the page out in one column with JavaScript off and pinch or button
                        // zoom enabled.
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        settings.setJavaScriptEnabled(false);
                        settings.setBuiltInZoomControls(true);//设置显示缩放按钮
                        settings.setSupportZoom(true);//表示支持放大，缩小
                        wvContent.setWebViewClient(new DetileWebViewClient());
                        // The prepended style rule sets every image in the body to 80% width with
                        // auto height before the HTML is loaded.
                        wvContent.loadDataWithBaseURL(null, "<style>img{width:80%;height:auto;}</style>" + mtext, "text/html", "UTF-8", null);
                        // The same HTML is also rendered by RichText with clickable links and
                        // images. A link click shows the URL and tries to open it in a viewer app,
                        // returning true if one starts and false if none handles it. An image
                        // click opens the pager at that index over all image URLs in the body.
                        richText = RichText.fromHtml(mtext)
                                .clickable(true)
                                .urlClick(new OnUrlClickListener() {
                                    @Override
                                    public boolean urlClicked(final String url) {
                                        Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();

                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // This extra names this app to the browser, so repeated
                                        // links from here can reuse one browser window.
                                        intent.putExtra("com.android.browser.application_id", getPackageName());
                                        //能打开链接返回true，否则返回false
                                        try {
                                            startActivity(intent);
                                            Log.i("RichText", "zz:" + url);
                                            return true;
                                        } catch (ActivityNotFoundException e) {
                                            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                                            return false;
                                        }
                                    }
                                })
                                .imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position) {
                                        Log.i("RichText", imageUrls.get(position));
                                        //跳转到单独写的图片浏览的Activity

                                        Intent intent = new Intent();
                                        intent.setClass(ToDayLifeDetileActivity.this, ImagePagerActivity.class);
                                        intent.putExtra("title_tv", "图片查看");
                                        intent.putExtra("position", position);
                                        intent.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                        startActivity(intent);

                                    }
                                }).into(mContentText);


                    } else {
                        // On success false, the server's message is shown and no view is filled.
                        Toast.makeText(ToDayLifeDetileActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Network failures do nothing, leaving the screen without detail data.
            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {

            }

        });
    }


    /**
     * Cuts a 19-character timestamp to its first 10 characters; a string of 10 or fewer characters
     * is returned as is. A null time throws, which the caller's NullPointerException catch
     * absorbs.
     */
    private String getTime(String time) {
        if (time.length() > 10)
            return time.substring(0, 10);
        return time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText instance once the activity is destroyed, and only if a detail
        // reply created it.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }


    /**
     * Makes the WebView send link taps to outside apps and fix image sizes once the page has
     * loaded.
     */
    private class DetileWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Applies the 80% width image rule again after the page has finished loading.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.putExtra("com.android.browser.application_id", getPackageName());
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
            }
            // Returning true in every case means the WebView never navigates itself. A link with
            // no handling app is only logged.
            return true;
        }
    }

    Html.TagHandler tagHandler = new Html.TagHandler() {
        private int sIndex = 0;
        private int eIndex = 0;
        String imageURL = "";

        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            System.out.println(opening);
            System.out.println(tag);
            System.out.println(xmlReader.toString());
            if ("src".equals(tag) && opening) {
                output.append("hello tag filter");
            }
            if (tag.toLowerCase().equals("img")) {
                if (opening) {
                    sIndex = output.length();

                } else {
                    eIndex = output.length();
                    output.setSpan(new MSpan(), sIndex, eIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }

        class MSpan extends ClickableSpan implements View.OnClickListener {

            @Override
            public void onClick(View view) {

            }

        }
    };

    /**
     * 重置图片，宽度设为80%，高度自适应
     */
    private void imgReset() {
        // Walks every img element and sets width 80% and height auto, the same sizing as the
        // inline style added in the detail request.
        String str = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.width = '80%'; " +
                "      img.style.height = 'auto';  " +
                " }" +
                "})()";
        wvContent.loadUrl(str);

    }

}
