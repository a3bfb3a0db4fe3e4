/*
 * Hosts a JavaScript-enabled WebView for one service page behind a login and ID-card gate.
 * initView reads the extras and sets up the WebView. It then either finishes toward LoginActivity
 * or IdCardCheckActivity, or loads the page from the url extra or from the address that
 * loadRedirectUrl fetches. The fields id and name are shared by initView, the redirect request and
 * the ID-check hand-off. Back handling, from both the header arrow and the hardware key, walks the
 * WebView history before the screen closes.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.travel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_me.IdCardCheckActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 便民服务 (citizen service) page of a home or find module: extras "id" (module or service id),
 * "name" (title) and optional "url". Without a url the personal page address is asked with
 * GET /api/service/getRedirectUrl (RSA credentials + id), as ConvenientActivity does for its
 * login-bound services. The user must be logged in and ID-checked; an unchecked user goes to
 * IdCardCheckActivity with tag "1", which opens this screen again on success.
 */
public class BM_FourActivity extends YbonBaseActivity {
    WebView bm_webview;
    String id;
    String name;

    @Override
    public int getLayout() {
        return R.layout.bm_weblayout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();
        ImageView img_common_back = (ImageView) findViewById(R.id.img_common_back);
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        bm_webview = (WebView) findViewById(R.id.bm_webview);
        img_common_back.setOnClickListener(this);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        tv_common_title.setText(name);

        bm_webview.getSettings().setJavaScriptEnabled(true);
        bm_webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Every link opens inside this same WebView rather than leaving the app; returning true
        // marks the navigation as handled here.
        bm_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The login check runs before any load, so a user without a login name never triggers the
        // redirect request; this screen finishes itself after starting LoginActivity.
        User user = YbonApplication.getUser_2();
        if (user.getYbo_name() == null || "".equals(user.getYbo_name())) {
            Intent login = new Intent(this, LoginActivity.class);
            login.putExtra("tag", "Finish");
            startActivity(login);
            finish();
            return;
        }
        String idCard = user.getIdCard();
        // The text "null" counts as a missing ID card, just like null or an empty string.
        if (idCard == null || "".equals(idCard) || "null".equals(idCard)) {
            Intent check = new Intent(this, IdCardCheckActivity.class);
            // The same id and name go along, so the reopened screen shows the same service.
            check.putExtra("id", id);
            check.putExtra("name", name);
            check.putExtra("tag", "1");
            startActivity(check);
            finish();
            return;
        }
        // A non-empty url extra wins; the server lookup runs only when the extra is null or empty.
        if (url != null && !"".equals(url)) {
            bm_webview.loadUrl(url);
        } else {
            loadRedirectUrl();
        }
    }

    private void loadRedirectUrl() {
        AjaxParams params = new AjaxParams();
        try {
            // Both credentials are encrypted with the public key. If encryption throws, the
            // exception is only printed and the remaining puts in this block are skipped, but the
            // request still goes out with id.
            params.put("username", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY));
            params.put("password", RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("id", id);
        new FinalHttp().get(Request.convenientActivityDetailUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    String url = json.optString("result");
                    // success defaults to true when the key is absent, so a body carrying only a
                    // result still loads. A missing result becomes "" and fails the length test,
                    // and the text "null" is rejected too. For example, {"result":"null"} shows a
                    // toast instead of a page.
                    if (json.optBoolean("success", true) && url.length() > 0 && !"null".equals(url)) {
                        bm_webview.loadUrl(url);
                    } else {
                        // Shows the server's message when there is one, otherwise a fixed
                        // not-yet-available text.
                        Toast.makeText(BM_FourActivity.this, json.optString("message", "暂未开通此服务"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(BM_FourActivity.this, "获取网络数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_common_back) {
            // The header arrow steps back through the WebView history first, just like the
            // hardware key in onKeyDown.
            if (bm_webview.canGoBack()) {
                bm_webview.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is history; otherwise the key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && bm_webview.canGoBack()) {
            bm_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
