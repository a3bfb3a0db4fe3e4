/*
 * Dialog callback for the match flow of FaceRecLivenessExpActivity. Confirming sends a match
 * request again through FaceApi, using the activity's token and bindCallback, and shows the
 * loading dialog. Cancelling posts that activity's ResultRunnable after 1 ms to return the stored
 * response code, info and token.
 */
package com.chinaums.face.sdk.activity;

import com.chinaums.face.sdk.R;
import com.chinaums.face.sdk.api.FaceApi;
import com.chinaums.face.sdk.util.NormalDialogCallBack;

class MatchRetryCallback implements NormalDialogCallBack {
    final FaceRecLivenessExpActivity activity;
    final String respCode;
    final String respInfo;
    final String token;

    MatchRetryCallback(FaceRecLivenessExpActivity activity, String respCode, String respInfo, String token) {
        this.activity = activity;
        this.respCode = respCode;
        this.respInfo = respInfo;
        this.token = token;
    }

    @Override
    public void onConfirm() {
        FaceApi.getInstance().match(FaceApi.appKey, this.activity.token, "matchIdCardAndPic", this.activity.bindCallback);
        this.activity.showLoading(this.activity.getString(R.string.connect_internet));
    }

    @Override
    public void onCancel() {
        this.activity.mHandler.postDelayed(this.activity.new ResultRunnable(this.respCode, this.respInfo, this.token, null), 1);
    }
}
