/*
 * Collects device and app details and reports them through the app-version endpoint. A Builder
 * starts with platform tag "and", an empty user, and the device brand, model and OS version read
 * when it is created. init fills the app version name and a device id from the context, and user
 * sets the account. upload then sends the call asynchronously and only logs the response or
 * failure. Call init before upload, or appVersion and phoneCode are sent empty.
 */
package com.solvaro.oilfield.oilfiled;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory2;
import com.solvaro.oilfield.oilfiled.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserVersionCount {


    static UserVersionCount mInstance;
    private String type;
    private String user;//账户
    private String phoneVersion;//手机版本
    private String appVersion;//APP版本号

    /**
     * Copies four of the builder's fields; brand, model and device id are not kept.
     */
    private UserVersionCount(Builder builder) {
        type = builder.type;
        user = builder.user;
        phoneVersion = builder.phoneVersion;
        appVersion = builder.appVersion;
    }

    public static class Builder{
        private String type = "and";//手机系统版本
        private String user = "";//账户
        private String phoneBrand = SystemUtil.getDeviceBrand();//手机品牌
        private String phoneModel = SystemUtil.getSystemModel();//手机型号
        private String phoneVersion = SystemUtil.getSystemVersion();//手机版本
        private String phoneCode = "";//手机唯一标识码
        private String appVersion = "";//APP版本号
        private Context mContext;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public Builder init(){
            try {
                // If the package lookup throws, the next line is skipped too, so both appVersion
                // and phoneCode stay empty.
                appVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),0).versionName;
                phoneCode = SystemUtil.getUUID(mContext);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder user(String user){
            this.user = user;
            return this;
        }

        /**
         * Each call builds and enqueues a new request from the builder's current fields and
         * returns at once.
         */
        public void upload(){
            Log.e("in","1111111111");
            Call<String> sendAppVersion = IRetrofitFactory2
                    .getInstance()
                    .sendAppVersion(type,user,phoneBrand,phoneModel, phoneVersion,phoneCode,appVersion);
            Log.e("call",sendAppVersion.request().url().toString()+"?type="+type+"&&user="+user+"&&phoneBrand="+phoneBrand+"&&phoneModel="+phoneModel+"&&phoneVersion="+phoneVersion+"&&phoneCode="+phoneCode+"&&appVersion="+appVersion);
            sendAppVersion.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // body is null for unsuccessful responses
                    Log.e("res",String.valueOf(response.body()));
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("res",t.toString());
                }
            });
        }
    }

}
