/*
 * Shows the page from the weburl extra under the title extra, logging the user into the shop first
 * when saved account details exist. With saved details it POSTs Base64-encoded login data to
 * Request.EcShopUrl instead of loading the url. Without them, or when they fail to parse as JSON,
 * it loads the url directly. Links open inside the same WebView, and the back icon steps back
 * through its history before closing the activity.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ecshop web页面
 */
public class Find_WebActivity extends Activity implements View.OnClickListener {

    WebView mWebView;
    ImageView img_common_back;
    TextView tv_common_title;
    String title;
    String url;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_weblayout);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("weburl");
        LD.E("------->url:" + url);
        Log.e("-----------", "efjeifjeifw");
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        mWebView = (WebView) findViewById(R.id.bm_webview);

        img_common_back.setOnClickListener(this);
        tv_common_title.setText(title);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8"); // 设置支持中文格式

        webSettings.setJavaScriptEnabled(true);// 设置支持Javascript

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setSaveFormData(true);
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.requestFocusFromTouch();//支持获取手势焦点

        // Loading every link in this WebView and returning true keeps navigation inside it rather
        // than handing links to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        try {
            String userMess = Tools.getTextFromFile(Tools.userMessTxT);

            // An empty saved file means no account is stored; missing username or pass keys throw
            // JSONException and fall back to loading the url.
            if (!"".equals(userMess)) {
                JSONObject json = new JSONObject(userMess);
                String phone = json.getString("username");
                String pass = json.getString("pass");
                pass = Tools.JQRStoStr(YbonApplication.yboConetext, pass);
                ecshopLogin(phone, pass);
            } else {
                mWebView.loadUrl(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                // Back walks the WebView history first, so the activity closes only when no
                // earlier page remains.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * url must contain mobile/, because the text after its first occurrence (and before any second
     * one) becomes urladd; for example, a url ending in mobile/goods.php?id=5 gives
     * goods.php?id=5. Without mobile/, the [1] index throws, and only JSONException is caught in
     * onCreate.
     */
    public void ecshopLogin(String phone, String pass) {
        String urladd = url.split("mobile/")[1];
        LD.E("          urladd:" + urladd);
        urladd = Base64.encodeToString(urladd.getBytes(), Base64.DEFAULT);
        phone = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        pass = Base64.encodeToString(pass.getBytes(), Base64.DEFAULT);
        String str = "urladd=" + urladd + "&password=" + pass + "&username=" + phone;
        LD.E("pass" + phone);
        // postUrl sends the joined string as the request body, and the WebView shows whatever page
        // the server answers with.
        mWebView.postUrl(Request.EcShopUrl, str.getBytes());
    }
}
