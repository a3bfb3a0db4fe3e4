/*
 * Shows a shop web page in a WebView and logs the user in by adding the stored user name and
 * password as query parameters to the first URL it loads. A popup anchored to sheq_ll lists two
 * shops held in GroupNameArray; tapping a row records its index in pos, and the OK button loads
 * that shop's URL. Client handles link clicks: links with scheme "slgjeh" and path "/order" open
 * ActivityPay, and any other link loads in the same view and copies a session value from the
 * cookie into SharedPreferenceUtil. When an OrderEvent arrives on EventBus, the saved session is
 * written back as a cookie and the order list is reloaded. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityPay;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_keeper.Event.OrderEvent;
import com.solvaro.oilfield.oilfiled.utils.GroupAdapter;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkShopActivity extends Activity {
    /**
     * Base address read from the system property "shop.url", with a fallback; every shop, login
     * and order-list URL below is this base plus a path.
     */
    private static final String SHOP = System.getProperty("shop.url", "http://shop.example");
    WebView webview_markshop;
    TextView tv_keeper_community, tv_common_title;
    ArrayList<CommunityBean> GroupNameArray;
    TranslateAnimation animation;
    LinearLayout sheq_ll;
    /**
     * url holds the intent's "url" extra or the default user page, and Client also reads cookies
     * for this address.
     */
    String username = "", password = "",url;
    /**
     * Index of the shop picked in the popup; it starts at 0, so pressing OK without picking a row
     * loads the first shop.
     */
    int pos = 0;
    PopupWindow mPopupWindow = null;
    View showPupWindow = null;
    /**
     * True while the popup is meant to be open; the dismiss listener resets it, so a dismissal the
     * toggle did not make still leaves it right.
     */
    boolean isShowHit = false;
    GridView groupListView = null;
    ListView childListView = null;
    TextView button_ok;
    GroupAdapter groupAdapter = null;
    SharedPreferenceUtil spu;
    LinearLayout back_jt;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page history and finishes the activity only
        // when there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview_markshop.canGoBack()) {
            webview_markshop.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps navigation inside the view by loading the URL itself and returning true, so no outside
     * browser is opened.
     */
    private class webViewClient extends WebViewClient {

        //设置WebView不调用系统浏览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    View.OnClickListener popupToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same click alternately opens and closes the popup, based on isShowHit.
            if (!isShowHit) {
                isShowHit = true;
                showPupupWindow();
            } else {
                isShowHit = false;
                mPopupWindow.dismiss();
            }
        }
    };

    class MyItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The index goes to pos for the OK button and also to the application's user object,
            // which seeds the adapter's selection when the popup is built.
            pos = position;
            YbonApplication.getUser_2().setLeftPostion(position);
            groupAdapter.notifyDataSetInvalidated();
        }

    }

    /**
     * Uses screen_width and screen_height, so onCreate must have set them first; on a 1080x1920
     * screen the content is 1080x1720 while the window is 1080x1920.
     */
    public void initPopuWindow(View showPupWindow) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screen_width, screen_height - 200);
        showPupWindow.setLayoutParams(params);

        mPopupWindow = new PopupWindow(showPupWindow, screen_width, screen_height);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.tran_bg));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        // A focusable popup takes key and touch input while it is shown.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isShowHit = false;
            }
        });
        showPupWindow.setFocusableInTouchMode(true);

    }

    /**
     * Static fields, set in onCreate from the display metrics.
     */
    public static int screen_width;
    public static int screen_height;

    private void showPupupWindow() {
        // The layout, window and adapter are built only on the first show, so later shows reuse
        // the same views and keep the last selection.
        if (mPopupWindow == null) {
            showPupWindow = LayoutInflater.from(this).inflate(R.layout.bottom_layout, null);

            initPopuWindow(showPupWindow);
            groupListView = showPupWindow.findViewById(R.id.listView1);
            button_ok = showPupWindow.findViewById(R.id.button_ok);
            childListView = showPupWindow.findViewById(R.id.listView2);

            groupAdapter = new GroupAdapter(this, GroupNameArray);
            groupAdapter.setSelectedPosition(YbonApplication.getUser_2().getLeftPostion());
            groupListView.setAdapter(groupAdapter);

        }
        // The listener is set again on every show. OK dismisses the popup, shows the chosen shop's
        // name and loads its communityId, which holds a full URL.
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                tv_keeper_community.setText(GroupNameArray.get(pos).getCommunityName());
                webview_markshop.loadUrl(GroupNameArray.get(pos).getCommunityId());
            }
        });

        groupListView.setOnItemClickListener(new MyItemClick());
        // The slide animation is created at the end of onCreate.
        showPupWindow.setAnimation(animation);
        showPupWindow.startAnimation(animation);
        // Shown below sheq_ll, shifted 10 px to the left.
        mPopupWindow.showAsDropDown(sheq_ll, -10, 0);
    }

    @Override
    @JavascriptInterface
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markshop);
        Log.e("tag", "shooping");
        EventBus.getDefault().register(this);
        // Two fixed shop entries: the name is shown in the label, and the communityId is a shop
        // page URL under SHOP.
        GroupNameArray = new ArrayList<CommunityBean>();
        CommunityBean communityBean = new CommunityBean();
        CommunityBean communityBean2 = new CommunityBean();
        communityBean.setCommunityName("文明店");
        communityBean2.setCommunityName("河盛店");
        communityBean.setCommunityId(SHOP + "/xjd/mobile/supplier.php?suppId=28");
        communityBean2.setCommunityId(SHOP + "/dsc/mobile/index.php?m=store&a=shop_info&id=5");
        GroupNameArray.add(communityBean);
        GroupNameArray.add(communityBean2);

        webview_markshop = findViewById(R.id.webview_markshop);
        tv_keeper_community = findViewById(R.id.tv_keeper_community);
        tv_common_title = findViewById(R.id.tv_common_title);
        sheq_ll = findViewById(R.id.sheq_ll);
        back_jt = findViewById(R.id.back_jt);
        //设置
        WebSettings webSettings = webview_markshop.getSettings();
        // The title and the start URL come from the "name" and "url" intent extras.
        tv_common_title.setText(getIntent().getStringExtra("name"));
        url = getIntent().getStringExtra("url");

        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //设置是否支持缩放功能
        webSettings.setBuiltInZoomControls(true);

        try {
            String userString = Tools.getTextFromFile(Tools.userMessTxT);
            if (!"".equals(userString)) {
                JSONObject userObject = new JSONObject(userString);
                username = userObject.getString("username");
                String pass = userObject.getString("pass");
                password = Tools.JQRStoStr(YbonApplication.yboConetext, pass);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        spu = new SharedPreferenceUtil(this);
        // When the user is not logged in, the credentials are cleared, LoginActivity is opened
        // with tag "Finish" and this activity finishes. onCreate still runs to its end, so the
        // page load and listener setup below run with empty credentials.
        if (spu.getLoginState()){
            username = spu.getUser();
            password = spu.getPassword();
        }else{
            username = "";
            password = "";
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("tag","Finish");
            startActivity(intent);
            finish();
        }
        // Uri.encode keeps spaces or '&' in the credentials from breaking the query: user "a b"
        // becomes "?act=watlogin&u=a%20b&p=...".
        if (url!= null && !url.equals("")){
            //通过URL传入账号密码，使webview登录商城
            webview_markshop.loadUrl(url+"?act=watlogin&u=" + Uri.encode(username) + "&p=" + Uri.encode(password));
        }else{
            url = SHOP + "/xjd/mobile/user.php";
            webview_markshop.loadUrl(url+"?act=watlogin&u=" + Uri.encode(username) + "&p=" + Uri.encode(password));
        }
        //自定义协议
        /**
         * 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
         */
        webview_markshop.setWebViewClient(new Client());


        //得到屏幕高宽度
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size must be stored before the popup is first shown, because initPopuWindow
        // sizes the window from it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        final int[] location = new int[2];
        sheq_ll.setOnClickListener(popupToggleListener);

        back_jt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview_markshop.canGoBack()) {
                    webview_markshop.goBack();
                } else {
                    finish();
                }

            }
        });

        tv_keeper_community.getLocationOnScreen(location);
        // The popup slides from 700 px above to the label's on-screen y position over 500 ms.
        animation = new TranslateAnimation(0, 0, -700, location[1]);
        animation.setDuration(500);

    }

    /**
     * Handles link clicks inside the shop page: it starts payment for custom order links and saves
     * a session from the cookie for normal ones.
     */
    class Client extends WebViewClient {
        private static final String PROTOCOL_CUSTOM = "slgjeh";
        private static final String PATH_TOAST = "/order";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals(PROTOCOL_CUSTOM)) {//自定义协议
                if (uri.getPath().equals(PATH_TOAST)) {//跳转支付
                    String ordernumber = uri.getQueryParameter("ordernumber");
                    String money = uri.getQueryParameter("money");
                    Intent intent = new Intent(MarkShopActivity.this, ActivityPay.class);
                    intent.putExtra("orderId", ordernumber);
                    intent.putExtra("ordernum", ordernumber);
                    intent.putExtra("type", "1");
                    intent.putExtra("money",money);
                    startActivity(intent);
                }
                return true;
            }
            view.loadUrl(url);

            // Reads the cookie for the activity's url, not for the link just loaded, and takes its
            // third ';' entry: "a=1; b=2; sid=xyz" gives " sid=xyz", and the text after the first
            // '=' ("xyz") is saved. A null cookie, fewer than three entries or no '=' skips the
            // save.
            CookieManager cm = CookieManager.getInstance();
            String cookieStr = cm.getCookie(MarkShopActivity.this.url);
            String SpssionId[] = cookieStr != null ? cookieStr.split(";") : new String[0];
            String session[] = SpssionId.length > 2 ? SpssionId[2].split("=") : new String[0];
            if (session.length > 1) {
                String sessionString = session[1];
                spu = new SharedPreferenceUtil(MarkShopActivity.this);
                spu.setSession(sessionString);
            }

            return true;
        }
    }

    /**
     * 订单页面刷新
     *
     * @param orderEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent orderEvent) {
        // Below API 21, CookieSyncManager must be created before getInstance().sync() is called
        // further down.
        if(Build.VERSION.SDK_INT <21){
            CookieSyncManager.createInstance(this);//初始化Cookie同步
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // 允许接受 Cookie
        cookieManager.setAcceptCookie(true);
        //从新设置cookie
        String session = spu.getSession();
        cookieManager.setCookie(SHOP + "/xjd/mobile/user.php?act=order_list",session);
        CookieSyncManager.getInstance().sync();
        webview_markshop.loadUrl(SHOP + "/xjd/mobile/user.php?act=order_list");
    }

    /**
     * 注销eventbus
     */
    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so no OrderEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
