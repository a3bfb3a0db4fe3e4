// Stand-in for the UMS face SDK's RecognitionResultCallback: hands the server's answer to a face
// recognition or match to FaceLivenessExpActivity (request code 101).
package com.chinaums.face.sdk.activity;

import com.chinaums.face.sdk.callback.FaceResultCallback;

class RecognitionResultCallback implements FaceResultCallback {

    private final FaceLivenessExpActivity activity;

    RecognitionResultCallback(FaceLivenessExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String respCode, String respInfo, String token) {
        activity.dismissLoading();
        activity.handleResult(101, respCode, respInfo, token);
    }
}
