/*
 * Runs a blink-based liveness check, then sends the best captured face to a FaceApi call chosen by
 * the actionType extra: bind, update, recognition or match. onCreate checks the extras and the app
 * key before anything is captured. onLivenessCompletion re-encodes the image and starts the
 * request under a loading dialog. handleResult maps a response code to a toast or a retry dialog.
 * Most outcomes go through ResultRunnable, which waits 2000 ms, sets RESULT_OK with respCode,
 * respInfo and token extras, and finishes; while one is pending, the back button is ignored.
 */
package com.chinaums.face.sdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.chinaums.face.sdk.R;
import com.chinaums.face.sdk.api.FaceApi;
import com.chinaums.face.sdk.callback.FaceResultCallback;
import com.chinaums.face.sdk.util.Common;
import com.chinaums.face.sdk.util.DialogHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FaceLivenessExpActivity extends BaseLivenessActivity {
    private static final String ACTION_BIND = "UMS_FACE_ACTION_BIND";
    private static final String ACTION_MATCH = "UMS_FACE_ACTION_MATCH";
    private static final String ACTION_RECOGNITION = "UMS_FACE_ACTION_RECOGNITION";
    private static final String ACTION_UPDATE = "UMS_FACE_ACTION_UPDATE";
    /**
     * 0x7D0 is 2000 ms, the time a result toast stays visible before ResultRunnable returns to the
     * caller.
     */
    private static final long DELAY_MS = 0x7D0L;

    private DialogHelper.LoadingDialog loadingDialog = null;
    private Handler mHandler;
    private String actionType;
    private String userId;
    private String token;
    /**
     * False from the moment a ResultRunnable is built until it runs, so back cannot close the
     * activity while a result is pending.
     */
    private boolean backAllowed;

    FaceResultCallback bindCallback;
    FaceResultCallback updateCallback;
    FaceResultCallback recognitionCallback;

    public FaceLivenessExpActivity() {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.actionType = "";
        this.userId = "";
        this.token = "";
        this.backAllowed = true;
        this.bindCallback = new BindResultCallback(this);
        this.updateCallback = new UpdateResultCallback(this);
        this.recognitionCallback = new RecognitionResultCallback(this);
    }

    /**
     * For empty text nothing is shown, but a new Toast is still returned so that
     * ResultRunnable.run can call cancel on it without a null check.
     */
    private Toast showToast(String text, int duration) {
        if(TextUtils.isEmpty(text)) {
            return new Toast(this);
        }

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
        return toast;
    }

    /**
     * Request codes 100, 101 and 102 pick the bind, recognition and update labels used in the
     * toast text; any other code leaves the label empty.
     */
    final void handleResult(int requestCode, String respCode, String respInfo, String token) {
        Toast tst = null;
        String actionName;
        switch(requestCode) {
            case 101: {
                actionName = "人脸识别";
                break;
            }
            case 102: {
                actionName = "人脸更新";
                break;
            }
            case 100: {
                actionName = "人脸绑定";
                break;
            }
            default: {
                actionName = "";
                break;
            }
        }

        ResultRunnable resultRunnable = null;
        if("0000".equals(respCode)) {
            tst = this.showToast(actionName + "成功", Toast.LENGTH_LONG);
            resultRunnable = new ResultRunnable(respCode, respInfo, token, tst);
            mHandler.postDelayed(resultRunnable, DELAY_MS);
            return;
        }

        // A TOKEN_NO_VALID response is shown as a timeout toast and returned without a token.
        if("TOKEN_NO_VALID".equals(respCode)) {
            tst = this.showToast("超时请重试", Toast.LENGTH_LONG);
            ResultRunnable runnable = new ResultRunnable(respCode, respInfo, tst);
            mHandler.postDelayed(runnable, DELAY_MS);
            return;
        }

        // A 406 response is returned to the caller, with respInfo shown as the toast text.
        if ("406".equals(respCode)) {
            tst = this.showToast(respInfo, Toast.LENGTH_LONG);
            ResultRunnable runnable = new ResultRunnable(respCode, respInfo, tst);
            mHandler.postDelayed(runnable, DELAY_MS);
            return;
        }

        String message = actionName + "失败";
        // Uses respInfo first and falls back to respCode, keeping the generic failure text only
        // when both are empty. For example, respCode E01 with an empty respInfo gives E01.
        if(!TextUtils.isEmpty(respInfo) || !TextUtils.isEmpty(respCode)) {
            message = TextUtils.isEmpty(respInfo) ? respCode : respInfo;
        }

        this.showRetryDialog(message, respCode, respInfo);
    }

    private void showMessageDialog(String title, String content) {
        this.showDialogWithCallback(title, content, null, null, false);
    }

    private void showRetryDialog(String message, String respCode, String respInfo) {
        this.showDialogWithCallback("", message, respCode, respInfo, true);
    }

    /**
     * Every dialog offers the again and cancel labels. The retriable flag and the response values
     * are handed to DialogRetryCallback as the button handler.
     */
    private void showDialogWithCallback(String title, String message, String respCode, String respInfo,
            boolean retriable) {
        DialogHelper.showConfirmDialog(this, title, message,
                        this.getString(R.string.again), this.getString(R.string.cancel), false, new DialogRetryCallback(this, retriable, respCode, respInfo));
    }

    private static Bitmap decodeBitmap(String baseImgData) {
        byte[] imageData = Base64Utils.decode(baseImgData, 2);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        return bitmap;
    }

    /**
     * Returns the value of the first key that starts with bestImage in the map's iteration order,
     * or null if there is none. HashMap order is unspecified, so when several keys match, any one
     * of them may be chosen.
     */
    private String findBestImage(HashMap<String, String> imageMap) {
        String imageData = null;
        for ( Map.Entry<String, String> entry : imageMap.entrySet()) {
            String key = entry.getKey();
            if(key.startsWith("bestImage")) {
                imageData = entry.getValue();
                break;
            }
        }
        return imageData;
    }

    /**
     * Dismisses any current dialog first, so only one loading dialog is tracked at a time.
     */
    private void showLoading(String loadingText) {
        this.dismissLoading();
        this.loadingDialog = new DialogHelper.LoadingDialog(this, loadingText, false, 1);
        this.loadingDialog.show();
    }

    /**
     * The dialog is dismissed only while it is showing and the activity is not finishing, but the
     * reference is cleared in every case.
     */
    final void dismissLoading() {
        if(this.loadingDialog != null && this.loadingDialog.isShowing() && !this.isFinishing()) {
            this.loadingDialog.dismiss();
        }

        this.loadingDialog = null;
    }

    /**
     * Uses the license id kept in Common and the license file name from ActivityConstants.
     */
    private void initSdk() {
        String licenseId = Common.faceLicenseId;
        FaceSDKManager.getInstance().initialize(this, licenseId, ActivityConstants.licenseFileName);
        this.configureFace();
    }

    /**
     * Configures one Eye liveness action with random order turned off. The cropped face is 400
     * pixels (0x190) and the minimum face size is 200 (0xC8); the head pitch, roll and yaw limits
     * are all 10, and quality checking is on.
     */
    private void configureFace() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        ArrayList livenessList = new ArrayList<LivenessTypeEnum>();
        livenessList.add(LivenessTypeEnum.Eye);
        config.setLivenessTypeList(livenessList);
        config.setBlurnessValue(0.5F);
        config.setBrightnessValue(40F);
        config.setCropFaceValue(0x190);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(0xC8);
        config.setNotFaceValue(0.6F);
        config.setOcclusionValue(0.5F);
        config.setCheckFaceQuality(true);
        config.setLivenessRandom(false);
        config.setFaceDecodeNumberOfThreads(4);
        config.setLivenessRandomCount(1);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    public void onBackPressed() {
        if(!this.backAllowed) {
            return;
        }

        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        // The SDK is initialized and configured before the base class's onCreate runs.
        this.initSdk();
        super.onCreate(savedInstanceState);
        if(this.getIntent().getExtras() != null) {
            this.actionType = this.getIntent().getExtras().getString("actionType", "");
            this.userId = this.getIntent().getExtras().getString("userId", "");
            this.token = this.getIntent().getExtras().getString("token", "");
        }

        // Any action other than these four is answered with code 0009 in the else branch.
        if(ACTION_BIND.equals(this.actionType) || ACTION_UPDATE.equals(this.actionType)
                || ACTION_RECOGNITION.equals(this.actionType) || ACTION_MATCH.equals(this.actionType)) {
            // Recognition needs no user data; match needs the user id; bind and update need user id and token
            if(!ACTION_RECOGNITION.equals(this.actionType) &&
                    (ACTION_MATCH.equals(this.actionType) ? TextUtils.isEmpty(this.userId)
                    : TextUtils.isEmpty(this.userId) || TextUtils.isEmpty(this.token))) {
                // Missing user data returns 0009 after the 2000 ms toast delay.
                this.completed = true;
                Toast toast = this.showToast("参数缺失", Toast.LENGTH_LONG);
                ResultRunnable result = new ResultRunnable("0009", "参数缺失", toast);
                this.mHandler.postDelayed(result, DELAY_MS);
                return;
            }

            // A missing FaceApi.appKey returns 406 after the same delay. Valid input with a key
            // ends onCreate without posting anything.
            if(TextUtils.isEmpty(FaceApi.appKey)) {
                this.completed = true;
                Toast tst = this.showToast("未注册", Toast.LENGTH_LONG);
                ResultRunnable result = new ResultRunnable("406", "未注册", tst);
                this.mHandler.postDelayed(result, DELAY_MS);
            }
        }
        else {
            this.completed = true;
            Toast tst = this.showToast("参数缺失", Toast.LENGTH_LONG);
            ResultRunnable runnable = new ResultRunnable("0009", "参数缺失", tst);
            this.mHandler.postDelayed(runnable, DELAY_MS);
        }
    }

    protected void onDestroy() {
        this.dismissLoading();
        super.onDestroy();
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        boolean trueFlag;
        // The upload branch runs only when the status is OK and the inherited completed flag is
        // true; every other combination takes the first branch.
        if((status != FaceStatusEnum.OK) || (this.completed == false)) {
            trueFlag = true;
        } else {
            trueFlag = false;
        }

        if(trueFlag) {
            // Only the three timeout statuses show the no-face dialog, which is opened as
            // non-retriable; other failures show nothing here.
            if((status == FaceStatusEnum.Error_DetectTimeout) || (status == FaceStatusEnum.Error_LivenessTimeout)
                    || (status == FaceStatusEnum.Error_Timeout)) {
                this.showMessageDialog(this.getString(R.string.no_recognition_face_title),
                        getString(R.string.no_recognition_face_content));
            }
        }
        else {
            // The best image is decoded, compressed again as JPEG at quality 100 (0x64), and
            // Base64-encoded without line breaks before it is sent.
            String imageData = this.findBestImage(base64ImageMap);
            Bitmap bitmap = FaceLivenessExpActivity.decodeBitmap(imageData);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0x64, outputStream);
            try {
                outputStream.flush();
            } catch(Exception e) {
                e.printStackTrace();
            }

            String imageStr = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
            // The bitmap is no longer needed once it is encoded, so it is recycled and a garbage
            // collection is requested.
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }

            if(!TextUtils.isEmpty(FaceApi.appKey)) {
                // Each request shows the loading dialog after the call is made. Match and
                // recognition both report to recognitionCallback.
                if(ACTION_BIND.equals(this.actionType)) {
                    FaceApi.getInstance().bind(FaceApi.appKey, this.userId, this.token,
                            imageStr, this.bindCallback);
                    this.showLoading(this.getString(R.string.connect_internet));
                }
                else if(ACTION_RECOGNITION.equals(this.actionType)) {
                    FaceApi.getInstance().recognize(FaceApi.appKey, imageStr, this.recognitionCallback);
                    this.showLoading(this.getString(R.string.connect_internet));
                }
                else if(ACTION_MATCH.equals(this.actionType)) {
                    FaceApi.getInstance().match(FaceApi.appKey, this.userId, imageStr, this.recognitionCallback);
                    this.showLoading(this.getString(R.string.connect_internet));
                }
                else if(ACTION_UPDATE.equals(this.actionType)) {
                    FaceApi.getInstance().update(FaceApi.appKey, this.userId, this.token,
                            imageStr, this.updateCallback);
                    this.showLoading(this.getString(R.string.connect_internet));
                }
                else {
                    // An unknown action returns 0009 at once, without the toast delay.
                    Intent intent = new Intent();
                    intent.putExtra("respCode", "0009");
                    intent.putExtra("respInfo", "参数缺失");
                    this.setResult(-1, intent);
                    this.finish();
                }

                return;
            }

            // Reached only when FaceApi.appKey is empty; returns 406 straight away.
            Intent intent = new Intent();
            intent.putExtra("respCode", "406");
            intent.putExtra("respInfo", "未注册");
            this.setResult(-1, intent);
            this.finish();
        }
    }

    /**
     * Finishes the activity with RESULT_OK and the response extras. The token extra is null unless
     * the four-argument constructor was used.
     */
    private class ResultRunnable implements Runnable {
        String respCode;
        String respInfo;
        String token;
        private Toast toast;

        /**
         * Every constructor chains to this one, so creating a runnable disables the back button at
         * once, until run executes.
         */
        ResultRunnable() {
            FaceLivenessExpActivity.this.backAllowed = false;
        }

        ResultRunnable(String respCode, String respInfo, Toast toast) {
            this();
            this.respCode = respCode;
            this.respInfo = respInfo;
            this.toast = toast;
        }

        ResultRunnable(String respCode, String respInfo, String token, Toast toast) {
            this(respCode, respInfo, toast);
            this.token = token;
        }

        public void run() {
            FaceLivenessExpActivity.this.backAllowed = true;
            // Hides the result toast before leaving, so it does not linger over the caller.
            this.toast.cancel();

            Intent intent = new Intent();
            intent.putExtra("respCode", this.respCode);
            intent.putExtra("respInfo", this.respInfo);
            intent.putExtra("token", this.token);
             FaceLivenessExpActivity.this.setResult(-1, intent);
             FaceLivenessExpActivity.this.finish();
        }
    }
}
