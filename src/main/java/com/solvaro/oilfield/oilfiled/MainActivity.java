/*
 * Hosts the app's bottom tab navigation and runs start-up work. onCreate requests runtime
 * permissions and logs in again with stored credentials when auto-login is set. It then fires a
 * batch of lookup requests, starts a background version check and configures push notifications.
 * Next it restores the saved user from a file when needed, sets up the tab host and builds one tab
 * per MainTab value. A single Handler serves both the double-back-to-exit timer and, for message
 * 2, wiping the cached user after a password change. Touch listeners on the tab indicators let a
 * fragment refresh itself when its already-selected tab is pressed again.
 */
package com.solvaro.oilfield.oilfiled;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.shelwee.update.UpdateHelper;
import com.shelwee.update.pojo.UpdateInfo;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.UpdataInfo;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.interf.OnTabReselectListener;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory2;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.utils.UpdateAppManager;
import com.solvaro.oilfield.oilfiled.views.MainTab;
import com.solvaro.oilfield.oilfiled.views.MyFragmentTabHost;

import java.io.File;
import java.io.IOException;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends YbonBaseActivity implements View.OnTouchListener{

    @InjectView(R.id.tabhost)
    MyFragmentTabHost mTabHost;

    /**
     * Notification id passed to notify; posting again with the same id replaces the shown
     * notification instead of adding another.
     */
    int notification_id=19172439;
    /**
     * Static, so the back-press state is shared by every instance of this activity; true means a
     * first back press happened and the 2000 ms window is still open.
     */
    private static boolean isExit = false;
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    SharedPreferenceUtil spu;

    UpdateHelper updateHelper;


    NotificationManager nm;
    Notification notification;
    User us;

    UpdataInfo info;


    //发送通知
    public void showNotification(){
        nm.notify(notification_id,notification);
    }

    public int showPosition = 0;

    /**获取当前版本*/
    public int getVersion(){
        // Stays 0 if the package lookup throws, so after a failed lookup any server version above
        // 0 counts as newer.
        int versionCode = 0;
        try {
            PackageInfo packageInfo =getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**更新版本*/
    public void updateVersion(){
        // Falls back to an empty app version name if the package lookup fails.
        String versionRes = "";
        try {
            PackageInfo packageInfo =getPackageManager().getPackageInfo(getPackageName(), 0);
            versionRes = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sends platform tag "and", the user's phone, device brand, device id, model, OS version
        // and app version; us must already be set in onCreate, or getPhone throws a
        // NullPointerException.
        Call<String> sendAppVersion = IRetrofitFactory2
                .getInstance()
                .sendAppVersion("and",us.getPhone(),SystemUtil.getDeviceBrand(),SystemUtil.getUUID(this), SystemUtil.getSystemModel(),SystemUtil.getSystemVersion(),versionRes);
        Log.e("call",sendAppVersion.request().url().toString()+"?type=and&&user="+us.getPhone()+"&&phoneBrand="+SystemUtil.getDeviceBrand()+"&&phoneModel="+SystemUtil.getSystemModel()+"&&phoneVersion="+SystemUtil.getSystemVersion()+"&&phoneCode="+SystemUtil.getUUID(this)+"&&appVersion="+versionRes);
        // Sent asynchronously; a response is ignored and only a failure is logged.
        sendAppVersion.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("res",t.toString());
            }
        });
    }


    /**
     * Every message first clears isExit, so the delayed message 0 from exit closes the double-back
     * window; message 0 also reports the app version, and message 2 wipes the cached user.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
            if(msg.what==2){
                // Saved login file, deleted below so onCreate does not rebuild the wiped user from
                // it on the next start.
                File file = new File(Tools.userMessTxT);
                // The toast tells the user the password changed and they must log in again.
                Toast.makeText(YbonApplication.yboConetext,"您的密码改变了,请重新登录",Toast.LENGTH_SHORT).show();
                // The application's shared user object is reset in place, field by field, rather
                // than replaced; integral is set to -1.
                User yboUser = YbonApplication.getUser_2();
                yboUser.setNameCH("");
                yboUser.setUserLevel("");
                yboUser.setCommunity_Id("");
                yboUser.setCommunity_Name("");
                yboUser.setYbo_pass("");
                yboUser.setYbo_name("");
                yboUser.setPlot_Id("");
                yboUser.setPlot_Name("");
                yboUser.setId("");
                yboUser.setPhone("");
                yboUser.setUserLevel("");
                yboUser.setIsBusiness(false);
                yboUser.setIsAdmin(false);
                yboUser.setIsHospital(false);
                yboUser.setSex("");
                yboUser.setAddress("");
                yboUser.setYwheadPhoto("");
                yboUser.setHeadPhoto("");
                yboUser.setIntegral(-1);
                if(file.exists()) {
                    file.delete();
                }
            }else if(msg.what == 0){
                updateVersion();
            }else if(msg.what == 3){

            }
        }
    };
    /**请求权限回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2 is the request code used in initPermissions; only the first permission's result is
        // checked, so a denial of any later one shows no toast.
        if(requestCode == 2){
            if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,"获取权限失败",Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    int counts = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested first, but the calls below do not wait for the user's answer.
        initPermissions();
        spu=new SharedPreferenceUtil(this);
        // When auto-login is stored, log in again with the saved user and password; the handler
        // and the value 1 are handed to Request.
        if(spu.getAutoLogin()){//自动登录
            String tempUser = spu.getUser();
            String tempPass = spu.getPassword();
            Log.e("uss",tempUser);
            Request.getSSUserInfo(tempUser,tempPass,mHandler,1,this);
        }

        //请求信息类型接口
        Request.getBMessage();
        //请求楼盘列表
        Request.QSheQu();
        //发表展销房源时预售许可证种类
        Request.QpreSalePermit();
        //总价还是单价
        Request.QHouseZX();
        //房屋交付类型
        Request.QMoveType();
        //房屋用途
        Request.QTZ_newOld();
        // 房源费用\税费特征\看房时间
        Request.GetRequetQY();
        //小区住房 别墅住房 商务住房 商铺 总类 接口
        Request.GetHouseTowtype();
        //小区住房 别墅住房 商务住房 商铺 二的类 接口
        Request.GetHouseTowtypeSecond();
        //租房方式
        Request.GetJYHtype();
        //房源配套设施
        Request.QhousekeepingType();
        //楼房户型
        Request.QHouseleibie();
        //楼跟类型面积
        Request.getBuildingType();
        //楼盘朝向
        Request.getBuildingOrientation();
        //装修风格
        Request.getDecorateType();
        Request.getRentOutType();
        Request.getOptionSelect();
        //检查版本信息
        checkVersionInfoFromSer();
        Request.getPayType();
//---------------------------------------------百度推送---------------------------------------------------
        Resources resource = this.getResources();
        String pkgName = this.getPackageName();
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                R.layout.mnotifaction,
                resource.getIdentifier("logo", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                resource.getIdentifier("notification_text", "id", pkgName));
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
        // 指定下拉状态栏时显示的通知图标
        cBuilder.setStatusbarIcon(R.drawable.logo);
        cBuilder.setLayoutDrawable(R.drawable.logo);
        // 指定声音
        cBuilder.setNotificationSound(Uri.withAppendedPath(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6")
                .toString());
        // Registers the builder under id 1: the custom layout with logo, title and text views
        // looked up by name, auto-cancel on tap, vibration and the given sound.
        PushManager.setNotificationBuilder(this, 1, cBuilder);
        // us is assigned only here, so updateVersion and anything else reading it depend on
        // onCreate having reached this line.
        us = YbonApplication.getUser_2();

        Tools.CreateMessage();
        // The empty-string test handles a null name safely; the user is rebuilt from the saved
        // file only when it has no name and the file exists.
        if(("".equals(us.getYbo_name())|| us.getYbo_name() == null)&&(new File(Tools.userMessTxT).exists())){
            String strJSON = Tools.getTextFromFile(Tools.userMessTxT);
            Tools.SaveLoginMessageeToApp(this,strJSON,null,1);
        }
        // Creates the default file once and fills it with the index icon array as JSON; if
        // createNewFile returns false nothing is written.
        File f = new File(Tools.userMessDir + Tools.def);
        if(!f.exists()){
            try {
                if(f.createNewFile()){
                    Tools.ArrayToJSON(YbonApplication.getsetIndexIcon().getAr(),f.toString());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The tab host must be set up with the fragment manager and content container before
        // initTabs adds tabs.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.setCurrentTab(0);
         updateHelper = new UpdateHelper.Builder(this).build();

        initTabs();

    }

    private void checkVersionInfoFromSer() {
        // Each call starts a new thread for the check; no reference to it is kept.
        Thread thread = new Thread(new CheckVersionTask());
        thread.start();
    }
    UpdateInfo updateInfo;
    /** 校验版本是否更新 */
    class CheckVersionTask implements Runnable {
        @Override
        public void run() {
            try {
                // Queries the update endpoint with the single parameter system=android.
                String url = Request.houseListImagurl2 + Request.UPDATEVERSION;
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("system","android");
                FinalHttp finalHttp = new FinalHttp();
                finalHttp.get(url,ajaxParams,new AjaxCallBack<String>(){
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // Only a response whose success field is true is used; a missing field
                            // throws and is caught below, so no dialog appears.
                            if(json.getBoolean("success")){
                                info = UpdateAppManager.getUpdataInfo(json);
                                updateInfo = new UpdateInfo();
                                updateInfo.setApkUrl(info.getUrl());
                                updateInfo.setAppName("胜利管家");
                                updateInfo.setChangeLog(info.getDescription());
                                // Every update offered through this path is marked forced.
                                updateInfo.setForceUpgrade(true);
                                updateInfo.setUpdateTips("版本升级提示");
                                updateInfo.setVersionCode(info.getVersionCode()+"");
                                int version = getVersion();
                                // Example: remote 5 and local 5 only logs; remote 6 and local 5
                                // shows the update dialog.
                                if (info.getVersionCode()<= version) {
                                    Log.i("version", "版本号相同无需升级");
                                } else {
                                    LD.E("name:"+version+"      infoversion:"+info.getVersion());
//                         不相同
                                    updateHelper.showNetDialog(updateInfo);
                                }
                                LD.W("本地版本"+version+"-网络版本-"+info.getVersion());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed to exit, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void exit() {
        // First press opens a 2000 ms window; a second press inside it finishes the activity. Once
        // the delayed message 0 arrives, the handler clears isExit and the next press starts over.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Resets the application's isIndexReq flag before the activity closes.
            YbonApplication.isIndexReq = 0;
            finish();
        }
    }



    /**动态获取权限*/
    private void initPermissions() {
        // Eleven permissions requested together under request code 2, which
        // onRequestPermissionsResult matches.
        String[] perms = new String[]{"android.permission.GET_ACCOUNTS",
                "android.permission.READ_PHONE_STATE","android.permission.CALL_PHONE",
                "android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO",
                "android.permission.READ_SMS","android.permission.RECEIVE_SMS"
        };
        // Requests only when at least one of them is not yet granted.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "应用必要的权限",
                    2, perms);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Selects the tab by the MainTab's index, then calls onTabChanged with its name string, which
     * is the tag given to that tab in initTabs.
     */
    public void setTabChanged(MainTab mainTab){
        mTabHost.setCurrentTab(mainTab.getIdx());
        mTabHost.onTabChanged(getString(mainTab.getResName()));
    }
    //初始化 底部导航栏相关初始化
    private void initTabs() {
        // Tabs are added in MainTab declaration order, so loop index i is also the tab widget
        // child index used for the touch listener below.
        MainTab[] tabs = MainTab.values();
        final int size = tabs.length;
        for (int i = 0; i < size; i++) {
            MainTab mainTab = tabs[i];
            TabHost.TabSpec tab = mTabHost.newTabSpec(getString(mainTab.getResName()));
//            获取 底部导航label 视图
            View indicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);
//          设置按钮上的图标标题
            title.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(mainTab.getResIcon()), null, null);
            title.setText(getString(mainTab.getResName()));
            tab.setIndicator(indicator);
            // The content factory only returns an empty View; the MainTab's class is passed to
            // addTab separately.
            tab.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return new View(MainActivity.this);
                }
            });
            mTabHost.addTab(tab, mainTab.getClz(), null);
//           绑定监听
            mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes the event to the activity's own onTouchEvent before checking for a reselect; its
        // result is ignored.
        super.onTouchEvent(event);
        // Only a press that starts on the already-current tab counts as a reselect.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && v.equals(mTabHost.getCurrentTabView())) {
            Fragment currFragment = getCurrentFragment();
            //如果点击了当前的  状态 则执行相关重新刷新操作
            if (currFragment != null && currFragment instanceof OnTabReselectListener) {
                OnTabReselectListener listener = (OnTabReselectListener) currFragment;
                listener.onTabReselect();
                // Consuming the touch here stops the tab host from handling it as a normal tab
                // press.
                return true;
            }
        }
        // Returning false lets the tab host switch tabs as usual.
        return false;
    }
    public Fragment getCurrentFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // Looks the fragment up by the current tab's tag; returns null if no fragment was added
        // under that tag.
        return mFragmentManager.findFragmentByTag(mTabHost.getCurrentTabTag());
    }

}
