/*
 * Static entry points for the face SDK. init stores the environment and license in static Common
 * fields and initializes SdkManager. regist checks its arguments, shows a loading dialog and sends
 * a registration request through FaceApi. A single loading dialog is tracked in a static field; it
 * is replaced on each show and cleared on dismissal.
 */
package com.chinaums.face.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chinaums.face.sdk.core.SdkManager;
import com.chinaums.face.sdk.action.RegistAction;
import com.chinaums.face.sdk.net.FaceApi;
import com.chinaums.face.sdk.callback.ResultCallback;
import com.chinaums.face.sdk.util.Common;
import com.chinaums.face.sdk.util.DialogHelper;
import com.chinaums.opensdk.net.Timeout;

public class UmsFaceSdk {
    /**
     * The one dialog opened by showLoadingDialog, or null when none is tracked.
     */
    private static DialogHelper.LoadingDialog currentDialog = null;

    // 显示加载弹框，先关闭已有弹框
    private static void showLoadingDialog(Activity activity,String msg) {
        // Closing any earlier dialog first means its reference is never overwritten while it is
        // still open.
        dismissLoadingDialog();
        currentDialog = new DialogHelper.LoadingDialog(activity, msg, false, 1);
        currentDialog.show();
    }
    /**
     * Package-private, so other classes in this package can close the dialog. It dismisses only
     * when the context is an Activity that is not finishing and the dialog is showing. Any
     * exception is swallowed, and the field is cleared in every case.
     */
    static void dismissLoadingDialog() {
        try {
            if (currentDialog != null) {
                    if (currentDialog.context instanceof Activity) {
                        final Activity activity = (Activity) currentDialog.context;
                        if(activity != null && !activity.isFinishing()){
                            if (currentDialog != null && currentDialog.isShowing()) {
                                currentDialog.dismiss();
                            }
                        }
                    }
            }
        } catch (Exception e) {
        }
        currentDialog = null;
    }

    public static void init(Context context, String currentEnvironment ,String faceLicense){
        // If either value is empty, init logs and returns, leaving Common and SdkManager
        // untouched.
        if(TextUtils.isEmpty(currentEnvironment) || TextUtils.isEmpty(faceLicense)){
            Log.e("UmsFaceSdk","UmsFaceSdk init parameter empty ");
            return;
        }
        Common.currentEnvironment = currentEnvironment;
        Common.faceLicenseId = faceLicense;
        SdkManager.getInstance().init(context);
    }

    public static void regist(Activity activity, String appPackageName, String timestamp, String nonce, String signature, ResultCallback resultCallback){

        // Any missing argument reports code 0009 through the callback and returns before a dialog
        // is shown or a request is sent.
        if(activity == null || TextUtils.isEmpty(appPackageName) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(nonce) || TextUtils.isEmpty(signature)){
            resultCallback.onResult("0009","参数缺失");
            return;
        }

        showLoadingDialog(activity,"注册中…");

        RegistAction.Request request = new RegistAction.Request();
        request.timestamp = timestamp ;
        request.nonce = nonce ;
        request.signature = signature ;

        // RegistAction.Response.class is passed as the expected response type; a RegistCallback
        // gets both the package name and the caller's callback.
        FaceApi.sendRequest(activity, appPackageName, request, Timeout.NORMAL, RegistAction.Response.class, new RegistCallback(appPackageName,resultCallback));
    }
}
