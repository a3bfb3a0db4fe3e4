// Stand-in for the UMS face SDK's RegistCallback: closes UmsFaceSdk's loading dialog and hands the
// registration outcome to the app's ResultCallback.
package com.chinaums.face.sdk;

import android.util.Log;

import com.chinaums.face.sdk.callback.ResultCallback;
import com.chinaums.face.sdk.net.RequestCallback;
import com.chinaums.opensdk.net.base.NormalBaseResponse;

class RegistCallback implements RequestCallback {

    private final String appPackageName;
    private final ResultCallback resultCallback;

    RegistCallback(String appPackageName, ResultCallback resultCallback) {
        this.appPackageName = appPackageName;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResult(String respCode, String respInfo, NormalBaseResponse response) {
        UmsFaceSdk.dismissLoadingDialog();
        Log.e("UmsFaceSdk", "regist " + appPackageName + ": " + respCode + " " + respInfo);
        resultCallback.onResult(respCode, respInfo);
    }
}
