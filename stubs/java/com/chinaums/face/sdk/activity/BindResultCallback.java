// Stand-in for the UMS face SDK's BindResultCallback: hands the server's answer to a face bind to
// FaceLivenessExpActivity (request code 100).
package com.chinaums.face.sdk.activity;

import com.chinaums.face.sdk.callback.FaceResultCallback;

class BindResultCallback implements FaceResultCallback {

    private final FaceLivenessExpActivity activity;

    BindResultCallback(FaceLivenessExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String respCode, String respInfo, String token) {
        activity.dismissLoading();
        activity.handleResult(100, respCode, respInfo, token);
    }
}
