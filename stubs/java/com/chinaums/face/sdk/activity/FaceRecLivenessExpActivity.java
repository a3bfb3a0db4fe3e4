// Stand-in for the UMS face SDK's FaceRecLivenessExpActivity, the liveness step of the identity
// check that FaceGuideActivity starts. The face SDK's licence is missing, so the check always ends
// without a face (see BaseLivenessActivity): a dialog offers to try again or to leave. Were a face
// found, it would be matched with the ID card through FaceApi, which refuses here (no app key);
// the refusal shows a retry dialog (MatchRetryCallback). A successful match would close the screen
// with RESULT_OK and "respCode"/"respInfo"/"token".
package com.chinaums.face.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.chinaums.face.sdk.R;
import com.chinaums.face.sdk.api.FaceApi;
import com.chinaums.face.sdk.callback.FaceResultCallback;
import com.chinaums.face.sdk.util.Common;
import com.chinaums.face.sdk.util.DialogHelper;
import com.chinaums.face.sdk.util.NormalDialogCallBack;

import java.util.HashMap;
import java.util.Map;

public class FaceRecLivenessExpActivity extends BaseLivenessActivity {

    /** How long the success toast stays before the screen closes. */
    private static final long DELAY_MS = 2000L;

    final Handler mHandler = new Handler(Looper.getMainLooper());
    String token = "";
    private DialogHelper.LoadingDialog loadingDialog;

    final FaceResultCallback bindCallback = new FaceResultCallback() {
        @Override
        public void onResult(String respCode, String respInfo, String token) {
            dismissLoading();
            if ("0000".equals(respCode)) {
                Toast toast = Toast.makeText(FaceRecLivenessExpActivity.this, "人脸识别成功", Toast.LENGTH_LONG);
                toast.show();
                mHandler.postDelayed(new ResultRunnable(respCode, respInfo, token, toast), DELAY_MS);
                return;
            }
            String message = TextUtils.isEmpty(respInfo) ? respCode : respInfo;
            DialogHelper.showConfirmDialog(FaceRecLivenessExpActivity.this, "", message,
                    getString(R.string.again), getString(R.string.cancel), false,
                    new MatchRetryCallback(FaceRecLivenessExpActivity.this, respCode, respInfo, token));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in FaceLivenessExpActivity, the face SDK is set up before the camera screen starts.
        FaceSDKManager.getInstance().initialize(this, Common.faceLicenseId, ActivityConstants.licenseFileName);
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            token = getIntent().getExtras().getString("token", "");
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        if (status == FaceStatusEnum.OK) {
            String image = null;
            for (Map.Entry<String, String> entry : base64ImageMap.entrySet()) {
                if (entry.getKey().startsWith("bestImage")) {
                    image = entry.getValue();
                    break;
                }
            }
            FaceApi.getInstance().match(FaceApi.appKey, token, image, bindCallback);
            showLoading(getString(R.string.connect_internet));
            return;
        }
        DialogHelper.showConfirmDialog(this, getString(R.string.no_recognition_face_title),
                getString(R.string.no_recognition_face_content), getString(R.string.again),
                getString(R.string.cancel), false, new NormalDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        recreate();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    void showLoading(String text) {
        dismissLoading();
        loadingDialog = new DialogHelper.LoadingDialog(this, text, false, 1);
        loadingDialog.show();
    }

    void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /** Closes the screen with RESULT_OK and the outcome; the toast, if any, is cancelled first. */
    class ResultRunnable implements Runnable {
        private final String respCode;
        private final String respInfo;
        private final String token;
        private final Toast toast;

        ResultRunnable(String respCode, String respInfo, String token, Toast toast) {
            this.respCode = respCode;
            this.respInfo = respInfo;
            this.token = token;
            this.toast = toast;
        }

        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
            Intent intent = new Intent();
            intent.putExtra("respCode", respCode);
            intent.putExtra("respInfo", respInfo);
            intent.putExtra("token", token);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
