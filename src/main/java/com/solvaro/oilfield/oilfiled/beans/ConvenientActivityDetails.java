/*
 * Shows the page named by the intent's "url" extra in a WebView, with the "title" extra as the
 * header and a loading dialog shown from each page start until it finishes. The back image and the
 * back key step through WebView history first and close the activity only when there is no history
 * left. Page script can call showPhonePic on the object exposed as "Android_IOS". That call
 * becomes a what=10 message to han, which opens ImagePagerActivity with the image URLs.
 */
package com.solvaro.oilfield.oilfiled.beans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ImagePagerActivity;

import java.util.ArrayList;

public class ConvenientActivityDetails extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.webview_convenient)
    WebView webviewConvenient;
    /**
     * Kept in a field so onDestroy can dismiss it; the local dialog drives the show and dismiss
     * calls during page loads.
     */
    private Dialog loadingDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_convenient_activity_details;
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        tv_common_title.setText(title);
        String url = getIntent().getStringExtra("url");
        // A missing extra only shows a toast; the WebView setup below still runs.
        if (url == null) {
            Toast.makeText(this, "当前环境不支持获取网址", Toast.LENGTH_SHORT).show();
        }
        Log.e("22", "2---->" + url);
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_convenient_dialog, null);
        dialog.setTitle("温馨提示");
        dialog.setContentView(view);
        loadingDialog = dialog;
        webviewConvenient.loadUrl(url);
        webviewConvenient.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // activity rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }
        });
        webviewConvenient.getSettings().setJavaScriptEnabled(true);
        // Script sees this object as window.Android_IOS, and on API 17 and up only methods marked
        // @JavascriptInterface can be called.
        webviewConvenient.addJavascriptInterface(new WebAppInterface(this), "Android_IOS");

    }

    @OnClick(R.id.img_common_back)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                if (webviewConvenient.canGoBack()) {
                    webviewConvenient.goBack();
                } else {
                    ConvenientActivityDetails.this.finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with history is consumed here. A back press without history finishes the
        // activity and still passes the event on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewConvenient.canGoBack()) {
            webviewConvenient.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConvenientActivityDetails.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            // A dialog still showing when the window goes away would be reported as a leaked
            // window.
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    // Opens the comma-separated image list sent from the page in the image pager
    Handler han = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int t = msg.what;
            if (msg.what == 10) {
                String ssss = msg.getData().getString("tel");
                // Values shorter than 5 characters are dropped, e.g. "a,b" (3 chars) opens
                // nothing.
                if (ssss.length() < 5) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                // e.g. "u1.jpg,u2.jpg" becomes [u1.jpg, u2.jpg], and the pager starts at index 0.
                String[] array = ssss.split(",");
                for (int i = 0; i < array.length; i++) {
                    list.add(array[i]);
                }
                Intent intent = new Intent();
                intent.setClass(ConvenientActivityDetails.this, ImagePagerActivity.class);
                intent.putExtra("title_tv", "图片详情");
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("list_url", list);
                startActivity(intent);
            }
        }
    };

    public class WebAppInterface {
        Context mContext;


        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * WebView calls this on a background thread, so the string goes to han instead. han was
         * created with the activity on the main thread, so the pager is started there.
         */
        @JavascriptInterface
        public void showPhonePic(String src) {
            Message message = han.obtainMessage();
            message.what = 10;
            Bundle bundle = new Bundle();
            bundle.putString("tel", src);
            message.setData(bundle);
            message.sendToTarget();
        }
    }
}
