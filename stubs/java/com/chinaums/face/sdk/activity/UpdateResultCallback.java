// Stand-in for the UMS face SDK's UpdateResultCallback: hands the server's answer to a face update
// to FaceLivenessExpActivity (request code 102).
package com.chinaums.face.sdk.activity;

import com.chinaums.face.sdk.callback.FaceResultCallback;

class UpdateResultCallback implements FaceResultCallback {

    private final FaceLivenessExpActivity activity;

    UpdateResultCallback(FaceLivenessExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String respCode, String respInfo, String token) {
        activity.dismissLoading();
        activity.handleResult(102, respCode, respInfo, token);
    }
}
