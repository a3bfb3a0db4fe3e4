/*
 * Shows one community notice that is fetched by the "id" extra. initView requests the notice
 * details; on success it fills the title and time, renders the HTML content in a WebView and,
 * through RichText, in a TextView, then requests the notice's image batch. That second request
 * appends to list_url and list_name and posts a message to han, which hands both lists to the
 * ImageCycleView carousel or shows an empty image. Tapping a carousel or rich-text image opens
 * ImagePagerActivity with a list of URLs. The share button passes title1 and pic, both set by the
 * details response, to AndroidShare.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.ImageReust;
import com.solvaro.oilfield.oilfiled.beans.ReustImageObj;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;
import com.solvaro.oilfield.oilfiled.utils.AndroidShare;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityNoticeDetials extends YbonBaseActivity {
    @InjectView(R.id.img_community_share)
    ImageView            imgCommunityShare;
    @InjectView(R.id.tv_community_like)
    ImageView            tvCommunityLike;
    @InjectView(R.id.ad_view)
    ImageCycleView       ad_view;
    String               id;
    @InjectView(R.id.wv_community_survey_details_content)
    WebView              wvContent;
    @InjectView(R.id.iv_community_survey_details_content)
    ImageView            ivContent;
    @InjectView(R.id.tv_community_survey_details_content)
    TextView             tvCommunitySurveyDetailsContent;
    @InjectView(R.id.tv_community_survey_details_time)
    TextView             tvCommunitySurveyDetailsTime;
    @InjectView(R.id.tv_community_survey_details_title)
    TextView             tvCommunitySurveyDetailsTitle;
    String               title;
    /**
     * list_url and list_name are parallel lists with one entry per image in the batch. Entries are
     * only ever appended, and every name is the notice title.
     */
    private ArrayList<String>    list_url  = new ArrayList<>();
    private ArrayList<String>    list_name = new ArrayList<>();

    /**
     * The network callback posts here instead of touching the carousel directly: what 3 loads the
     * collected URLs into ad_view, and what 1 sets the ic_empty background. Other codes are
     * ignored.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                ad_view.setImageResources(list_url, list_name, mAdCycleViewListener);
            } else if (msg.what == 1) {
                ad_view.setBackgroundResource(R.drawable.ic_empty);
            }
        }
    };
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // Opens the pager at the tapped position with the full URL list, so the user can swipe
        // through every carousel image.
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent();
            intent.setClass(CommunityNoticeDetials.this, ImagePagerActivity.class);
            intent.putExtra("title_tv", "图片查看");
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list_url", list_url);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Carousel images load through ImageLoader with the shared Constants options, not with
            // the options built in initView.
            ImageLoader.getInstance().displayImage(imageURL, imageView, Constants.IM_IMAGE_OPTIONS);
        }
    };
    private DisplayImageOptions options;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // richText is only set after a successful details response, so it can still be null here.
        // Clearing it releases the renderer that is bound to the content TextView.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvCommunityLike.setVisibility(View.GONE);
        // If the extra is missing, id is null and is still sent as the request parameter.
        id = getIntent().getStringExtra("id");
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher) // 设置图片加载/解码过程中的图片资源
                .showImageForEmptyUri(R.mipmap.ic_launcher) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_launcher) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .displayer(new FadeInBitmapDisplayer(300)) // 设置图片加载成功的渐显效果
                .build();// 构建完成
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        // The notice is requested with GET and the id as a query parameter. A failure does
        // nothing, which leaves the screen empty.
        new FinalHttp().get(Request.NoticeDetailsUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("22", "------" + t);
                JSONObject ob;
                try {
                    ob = new JSONObject(t);
                    // When success is false, the server's message is shown as a toast and nothing
                    // else is filled.
                    boolean success = ob.getBoolean("success");
                    if (success) {
                        JSONObject jsonObject2 = ob.getJSONObject("result");
                        CommunityBean todayBeans = new CommunityBean();
                        // getJSONObject and getString throw JSONException when a key is missing.
                        // The catch below then skips every later UI update, including the image
                        // request.
                        JSONObject jsid = jsonObject2.getJSONObject("id");
                        JSONObject user_id = jsonObject2.getJSONObject("publishUser");
                        String user_id_string = user_id.getString("id");
                        String numjsid = jsid.getString("num");
                        String idjsid = jsid.getString("id");
                        title = jsonObject2.getString("title");
                        // title1 keeps the title for the share button.
                        title1 = title;
                        String about = jsonObject2.getString("about");
                        String contentString = jsonObject2.getString("content");
                        String time_unem = jsonObject2.getString("time");

                        String file_idunem = "";
                        // file_id is optional; if it is absent or JSON null, an empty batchId is
                        // sent.
                        if (!jsonObject2.isNull("file_id")) file_idunem = jsonObject2.getString("file_id");

                        String userheadUrl = "";
                        if (!jsonObject2.isNull("imgFile")) {
                            userheadUrl = jsonObject2.getString("imgFile");
                            // pic is set only when imgFile is present. Otherwise it stays null and
                            // onClick shares an empty string.
                            pic = Request.houseListImagurl2 + userheadUrl;
                        }

                        tvCommunitySurveyDetailsTitle.setText(title);

                        WebSettings settings = wvContent.getSettings();
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        // JavaScript must stay enabled because imgReset runs its image resizing as
                        // a javascript: URL.
                        settings.setJavaScriptEnabled(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setSupportZoom(true);
                        wvContent.setWebViewClient(new DetileWebViewClient());

                        // With a null base URL the HTML string is rendered directly, and relative
                        // links in it have no base to resolve against.
                        wvContent.loadDataWithBaseURL(null, contentString, "text/html", "UTF-8", null);
                        // The same HTML is also rendered into the TextView. A link tap shows the
                        // URL in a toast and then tries to open it with ACTION_VIEW.
                        richText = RichText.from(contentString).clickable(true).urlClick(new OnUrlClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                Toast toast = Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT);
                                toast.show();
                                // return true,不继续处理点击事件,
                                // return false,继续处理点击事件(打开浏览器)

                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                // This is the key Android's browser uses to tag which app sent the
                                // link, the same key the platform's URLSpan sets.
                                intent.putExtra("com.android.browser.application_id", getPackageName());
                                try {
                                    startActivity(intent);
                                    Log.i("RichText", "zz:" + url);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                                    return false;
                                }
                            }
                        }).imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                Log.i("RichText", imageUrls.get(position));
                                Intent ints = new Intent();
                                ints.setClass(CommunityNoticeDetials.this, ImagePagerActivity.class);
                                ints.putExtra("title_tv", "图片查看");
                                ints.putExtra("position", position);
                                // The cast requires RichText to pass an ArrayList, because
                                // putStringArrayListExtra accepts nothing else.
                                ints.putStringArrayListExtra("list_url", (ArrayList<String>) imageUrls);
                                startActivity(ints);
                            }
                        }).into(tvCommunitySurveyDetailsContent);
                        tvCommunitySurveyDetailsTime.setText(time_unem);
                        // The image batch is requested only after the details have parsed, so
                        // title is already set when the image names are filled.
                        AtFielIDRequestImag(file_idunem);
                    } else {
                        String messageJson = ob.getString("message");
                        Toast.makeText(CommunityNoticeDetials.this, messageJson, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the image batch for field_id and parses it into ImageReust with Gson. Each article
     * path gets a URL prefix chosen by its first character: a path beginning with 'u' goes after
     * houseListImagurl, and any other path goes after houseListImagurl2. If isSuccess is false, no
     * message is sent and the carousel is left as it is.
     */
    void AtFielIDRequestImag(String field_id) {
        AjaxParams params = new AjaxParams();
        params.put("batchId", field_id);
        String url = Request.Ph_to_str;
        FinalHttp fh = new FinalHttp();

        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Gson gson = new Gson();
                ImageReust lbr = gson.fromJson(t, ImageReust.class);
                if (lbr.isSuccess()) {
                    ArrayList<ReustImageObj> afbr = lbr.getResult();
                    // An empty result posts message 1, so the carousel shows ic_empty instead of
                    // staying blank.
                    if (afbr.size() > 0) {
                        for (int i = 0; i < afbr.size(); i++) {
                            String urls = afbr.get(i).getArticlePath();
                            // charAt(0) requires every article path to be non-empty.
                            char aa = urls.charAt(0);
                            if ('u' == aa) {
                                list_url.add(Request.houseListImagurl + urls);
                            } else {
                                list_url.add(Request.houseListImagurl2 + urls);
                            }
                            // One name is added for each URL, so the two lists stay the same
                            // length for setImageResources.
                            list_name.add(title);
                        }
                        han.sendEmptyMessage(3);
                    } else {
                        han.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    private String title1;
    private String pic;
    private RichText richText;

    @Override
    @OnClick({ R.id.img_community_back_details, R.id.img_community_share })
    public void onClick(View view) {
        // The back image finishes the screen. The share image passes title1, which is null until
        // the details load, and pic, with null turned into an empty string.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_community_back_details:
                finish();
                break;
            case R.id.img_community_share:
                new AndroidShare(this, title1, pic == null ? "" : pic).show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the annotated view fields and the click bindings for this activity.
        ButterKnife.inject(this);

    }

    /**
     * Link taps load inside the same WebView instead of opening a browser. Each page that finishes
     * loading, including the first HTML string, gets its images resized.
     */
    private class DetileWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            view.loadUrl(url);

            // Returning true tells the WebView the URL was handled here, since loadUrl has already
            // been called.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 此处在新页面加载完成之后调用
            imgReset();
        }
    }

    // 利用JavaScript加载webView的文章内容图片，自适应手机屏幕，防止溢出屏幕的问题
    private void imgReset() {
        // The script runs in the page that is currently loaded and sets every img element's width
        // to 80% with automatic height.
        wvContent.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                // 宽度设为80%，高度自适应
                +

                "var img = objs[i];       " + "img.style.width = '80%';       " + "img.style.height = 'auto';   "
                + "}" + "})()");
    }

    @Override
    public int getLayout() {
        // Every id that the injector looks up must exist in this layout, or inject fails.
        return R.layout.activity_community_survey_details;
    }
}
