/*
 * Runs the settings screen for the current user: it presets the power-saving and push switches
 * from that user and silently asks the server for the newest app version. Every click lands in
 * onClick, which opens another screen, toggles brightness-based power saving or push messages,
 * starts a manual version check, or deletes the account after confirmation. Toggles change the
 * in-memory User and rewrite the powerSaving or closePush key of the user JSON file read and
 * written through Tools. Version checks run CheckVersionTask on a new thread, and its HTTP
 * callback fills info and reports to myHandler by message code.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.shelwee.update.UpdateHelper;
import com.shelwee.update.pojo.UpdateInfo;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.UpdataInfo;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SystemBrightManager;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.utils.UpdateAppManager;
import com.solvaro.oilfield.oilfiled.views.SetGridActivity;
import com.solvaro.oilfield.oilfiled.views.switchbutton.SwitchButton;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的设置页面
 */
public class SettingActivity extends YbonBaseActivity {
    /**
     * This progress dialog is shown only by a manual version check, and handler cases 0, 1 and -1
     * dismiss it.
     */
    ProgressDialog dialog = null;
    /**
     * Holds the latest version info parsed from the server reply; the HTTP callback writes it and
     * handler case 1 reads it.
     */
    UpdataInfo info;
    /**
     * Built only when a manual check finds a newer version, then handed to updateHelper.
     */
    UpdateInfo updateInfo;
    UpdateHelper updateHelper;
    User us;
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.version_txt)
    TextView version_txt;
    @InjectView(R.id.switch_power)
    SwitchButton power_bar;
    @InjectView(R.id.switch_message)
    SwitchButton message_bar;
    /**
     * A manual check sets this to 1 so that handler case 0 shows the up-to-date toast once and
     * then clears it; the startup check leaves it at 0 and stays silent.
     */
    int tagshows = 0;
    //for notification
    NotificationManager nm;
    Notification notification;
    int notification_id = 19172439;
    /**
     * These match Android's Settings.System brightness modes: automatic is 1 and manual is 0.
     */
    int SCREEN_BRIGHTNESS_MODE_AUTOMATIC = 1;
    int SCREEN_BRIGHTNESS_MODE_MANUAL = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        // The current user is read once here. Its power and push flags preset both switches, and
        // onClick later changes this same object.
        us = YbonApplication.getUser_2();
        dialog = new ProgressDialog(SettingActivity.this);
        dialog.setMessage("与服务器交互中，请稍候...");
        tv_common_title.setText("设置");
        power_bar.setChecked(us.isPowerSaving());
        message_bar.setChecked(us.isPushMessage());
        // Tag 0 is the silent startup check: a newer version only updates version_txt through
        // message 2, so updateHelper, built just after this, is not needed on this path.
        checkVersionInfoFromSer(0);
        updateHelper = new UpdateHelper.Builder(this).build();
    }

    @Override
    @OnClick({R.id.img_common_back, R.id.switch_power, R.id.switch_message, R.id.setgrid,
            R.id.layout_feedback, R.id.layout_share, R.id.check_version_layout, R.id.setting_zhuxiao})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //返回按钮
            case R.id.img_common_back:
                finish();
                break;
            //网格设置
            case R.id.setgrid:
                startActivity(new Intent(SettingActivity.this, SetGridActivity.class));
                break;
            case R.id.layout_feedback:
                //意见反馈
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            case R.id.layout_share:
                //分享设置
                startActivity(new Intent(SettingActivity.this, ShareSettingActivity.class));
                break;
            case R.id.check_version_layout:
                //版本检测
                dialog.show();
                tagshows = 1;
                checkVersionInfoFromSer(1);
                break;
            // The AlertDialog below is declared inside the switch block, so any later case that
            // uses the name dialog gets this local, not the ProgressDialog field. Only a positive
            // button is set, so closing the dialog any other way deletes nothing.
            case R.id.setting_zhuxiao:
                //注销当前用户账户
                AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("注销账户")
                        .setMessage("您是否要注销账户？\n" + "警告：账户注销后所有数据将消失，请谨慎操作！")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deletUser();
                            }
                        }).create();
                dialog.show();
                break;
            // The switch's checked state after the click picks the branch: checked turns power
            // saving on, unchecked turns it off. Brightness and the User flag change first, and
            // the file update follows.
            case R.id.switch_power:
                //省电模式
                if (power_bar.isChecked()) {
                    //设置省电模式
                    setPowerOptions();
                    try {
                        us.setIsPowerSaving(true);
                        String str = Tools.getTextFromFile(Tools.userMessDir + Tools.userMessName);
                        // If the file text is empty or not JSON, this throws. The catch then skips
                        // both the write and the toast, while brightness and the User flag have
                        // already changed.
                        JSONObject jsobj = new JSONObject(str);
                        // Both branches store the same value, so the key is added or overwritten
                        // whether or not it was present.
                        if (!jsobj.isNull("powerSaving")) {
                            jsobj.put("powerSaving", true);
                        } else {
                            jsobj.put("powerSaving", true);
                        }
                        Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                        Toast.makeText(SettingActivity.this, "设置省电模式", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //取消省电模式
                    canclePowerOption();
                    us.setIsPowerSaving(false);
                    try {
                        String str = Tools.getTextFromFile(Tools.userMessDir + Tools.userMessName);
                        // On a JSON failure here the file is left unchanged, but the toast below
                        // still shows because it sits outside the try.
                        JSONObject jsobj = new JSONObject(str);
                        if (!jsobj.isNull("powerSaving")) {
                            jsobj.put("powerSaving", false);
                        } else {
                            jsobj.put("powerSaving", false);
                        }
                        Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(SettingActivity.this, "取消省电模式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.switch_message:
                //消息推送是否打开
                if (message_bar.isChecked()) {
                    //打开消息推送
                    us.setIsPushMessage(true);
                    Toast.makeText(SettingActivity.this, "开启推送", Toast.LENGTH_SHORT).show();
                    // Push is resumed here only if it is not running; it is resumed again below,
                    // after the file has been read.
                    if (!PushManager.isPushEnabled(YbonApplication.yboConetext)) {
                        PushManager.resumeWork(getApplicationContext());
                    }
                    try {
                        String str = "";
                        String channelId = "";
                        String uesrName = "";
                        str = Tools.getTextFromFile(Tools.userMessDir + Tools.userMessName);
                        JSONObject jsobj = new JSONObject(str);
                        // Enabling push stores true under closePush, and disabling stores false.
                        if (!jsobj.isNull("closePush")) {
                            jsobj.put("closePush", true);
                        } else {
                            jsobj.put("closePush", true);
                        }
                        PushManager.resumeWork(getApplicationContext());
                        Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                        // If the application already has a channel id, the server is updated at
                        // once. It uses the user's name, or, if that is empty, the username from
                        // the file, which is also copied into the User and the shared preferences.
                        if (!"".equals(YbonApplication.getChannelId())) {
                            if (!"".equals(YbonApplication.getUser_2().getYbo_name())) {
                                Request.updataChennalID(YbonApplication.getUser_2().getYbo_name(), YbonApplication.getChannelId());
                            } else {
                                // getString throws if the file has no username, and the outer
                                // catch then skips the server update.
                                uesrName = jsobj.getString("username");
                                Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                                YbonApplication.getUser_2().setYbo_name(uesrName);
                                new SharedPreferenceUtil(SettingActivity.this).setUsername(uesrName);
                                Request.updataChennalID(uesrName, YbonApplication.getChannelId());
                            }
                        } else {
                            // Without a channel id in the application, the id is taken from the
                            // file's channelId key and stored in the application; a missing key
                            // leaves channelId empty.
                            if (!"".equals(str)) {
                                // 读取失败时继续处理用户名
                                try {
                                    channelId = jsobj.getString("channelId");
                                    Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                                    YbonApplication.setChannelId(channelId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if ("".equals(YbonApplication.getUser_2().getYbo_name())) {
                                uesrName = jsobj.getString("username");
                                Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                                YbonApplication.getUser_2().setYbo_name(uesrName);
                                new SharedPreferenceUtil(SettingActivity.this).setUsername(uesrName);
                            }
                            // uesrName is set only in the block above, so a request goes out here
                            // only when the User had no name, the file supplied one, and a channel
                            // id was read.
                            if (!"".equals(channelId) && !"".equals(uesrName)) {
                                Request.updataChennalID(uesrName, channelId);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    us.setIsPushMessage(false);
                    Toast.makeText(SettingActivity.this, "关闭推送", Toast.LENGTH_SHORT).show();
                    // Push is stopped only if it is currently enabled; then closePush is set to
                    // false in the file.
                    if (PushManager.isPushEnabled(YbonApplication.yboConetext)) {
                        PushManager.stopWork(getApplicationContext());
                    }
                    try {
                        String str = Tools.getTextFromFile(Tools.userMessDir + Tools.userMessName);
                        JSONObject jsobj = new JSONObject(str);
                        if (!jsobj.isNull("closePush")) {
                            jsobj.put("closePush", false);
                        } else {
                            jsobj.put("closePush", false);
                        }
                        Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsobj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 手机省电设置
     */
    public void setPowerOptions() {
        // Power saving turns automatic brightness on if it is off. If it is already on, brightness
        // is set to 0 instead.
        if (!SystemBrightManager.isAutoBrightness(this)) {
            //如果没有开启自动调节
            SystemBrightManager.startAutoBrightness(this);
        } else {
            SystemBrightManager.setBrightness(this, 0);
        }
    }

    /**
     * 取消省电模式
     */
    public void canclePowerOption() {
        // Nothing changes when automatic brightness is already off. Otherwise it is turned off and
        // brightness is set to 255, the top of the system 0 to 255 range.
        if (SystemBrightManager.isAutoBrightness(this)) {
            //关闭亮度自动调节
            SystemBrightManager.stopAutoBrightness(this);
            SystemBrightManager.setBrightness(this, 255);
        }
    }

    /**
     * Requests the latest version for system=android and reports through myHandler. It sends code
     * 0 when the server versionCode is not above the installed one, and code 2, with the version
     * name in the bundle, when it is newer and tag is 0. It sends code 1 and shows the update
     * dialog when it is newer and tag is 1, and -1 on a failed request, success false, or any
     * parse error.
     */
    class CheckVersionTask implements Runnable {
        /**
         * Tag 0 is the silent startup check, and tag 1 is the check the user asked for.
         */
        int tag;

        public CheckVersionTask(int tag) {
            this.tag = tag;
        }

        @Override
        public void run() {
            try {
                String url = Request.houseListImagurl2 + Request.UPDATEVERSION;
                AjaxParams params = new AjaxParams();
                params.put("system", "android");
                FinalHttp fh = new FinalHttp();
                fh.get(url, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject jsobj = new JSONObject(s);
                            boolean success = false;
                            success = jsobj.getBoolean("success");
                            if (success) {
                                info = UpdateAppManager.getUpdataInfo(jsobj);
                                System.out.println("info.getVersion()..." + info.getVersion());
                                int version = getVersion();
                                // For example, server 12 against installed 11 counts as newer,
                                // while 11 against 11, or 10 against 11, gives message 0. If
                                // getVersion failed and returned 0, any positive server code
                                // counts as newer.
                                if (info.getVersionCode() <= version) {
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    if (tag == 0) {
                                        Message m = new Message();
                                        m.what = 2;
                                        Bundle b = new Bundle();
                                        b.putString("ver", info.getVersion());
                                        m.setData(b);
                                        myHandler.sendMessage(m);
                                    } else {
                                        // Message 1 is sent before updateInfo is built; the
                                        // handler reads info, which is already set above.
                                        myHandler.sendEmptyMessage(1);
                                        updateInfo = new UpdateInfo();
                                        updateInfo.setApkUrl(info.getUrl());
                                        updateInfo.setAppName("胜利管家");
                                        updateInfo.setChangeLog(info.getDescription());
                                        // The update offered here is flagged as forced, and its
                                        // version code is passed as a string.
                                        updateInfo.setForceUpgrade(true);
                                        updateInfo.setUpdateTips("版本升级提示");
                                        updateInfo.setVersionCode(info.getVersionCode() + "");
                                        LD.E("name:" + version + "      infoversion:" + info.getVersion());
                                        updateHelper.showNetDialog(updateInfo);
                                    }
                                }
                            } else {
                                // A reply with success false is treated like a network failure:
                                // the dialog closes and the no-update toast appears, on the
                                // startup check too.
                                myHandler.sendEmptyMessage(-1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            myHandler.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        myHandler.sendEmptyMessage(-1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This handler is created with the activity on the main thread, so its cases can touch views
     * whichever thread sends the message.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int tag = msg.what;
            switch (tag) {
                case 2:
                    String ver = msg.getData().getString("ver");
                    version_txt.setText("有最新版本更新:v" + ver);
                    break;
                case 1:
                    // A newer version is offered (the update dialog shows it).
                    dialog.dismiss();
                    // Case 1 takes the version name from the shared info field, while case 2 takes
                    // it from the message bundle.
                    version_txt.setText("有最新版本更新:v" + info.getVersion());
                    break;
                case 0:
                    dialog.dismiss();
                    String version1 = null;
                    try {
                        // Shows the installed versionName; if the lookup fails, the text is left
                        // as it was.
                        version1 = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                        version_txt.setText("当前版本: " + version1);
                    } catch (Exception e) {
                    }
                    // Only a manual check shows this toast, and clearing tagshows keeps any later
                    // check that ends here silent.
                    if (tagshows == 1) {
                        tagshows = 0;
                        Toast.makeText(SettingActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -1:
                    dialog.dismiss();
                    Toast.makeText(SettingActivity.this, "暂无更新", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws.
     */
    public int getVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each call starts a new thread, so repeated clicks can run several checks at once, and each
     * one reports on its own.
     */
    private void checkVersionInfoFromSer(int tag) {
        new Thread(new CheckVersionTask(tag)).start();
    }

    private void deletUser() {
        AjaxParams ajaxParams = new AjaxParams();
        String serviceURL = Request.url + "delete";
        String userIdStr = "";
        try {
            // If encryption throws, ids is sent as an empty string.
            userIdStr = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getUserid(), RSAUtils.KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ajaxParams.put("ids", userIdStr);
        ajaxParams.put("username", YbonApplication.getUser_2().getYbo_name());
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.post(serviceURL, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        // The per-user file path is built from the user name, so it must be
                        // computed before the name is cleared below.
                        File file = new File(Tools.userMessDir + YbonApplication.getUser_2().getYbo_name() + "_" + Tools.def);
                        File file2 = new File(Tools.userMessTxT);
                        if (file2.exists()) {
                            file2.delete();
                        }
                        if (file.exists()) {
                            file.delete();
                        }
                        // The name and both login flags are cleared before finish. A reply with
                        // success false, a parse error, or a failed request leaves the files, name
                        // and flags as they were.
                        YbonApplication.getUser_2().setYbo_name("");
                        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(SettingActivity.this);
                        sharedPreferenceUtil.setLoginState(false);
                        sharedPreferenceUtil.setAutoLogin(false);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }
        });
    }
}
