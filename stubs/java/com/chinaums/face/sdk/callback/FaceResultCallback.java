// Stand-in for the UMS face SDK's FaceResultCallback: the server's answer to a face upload (bind,
// recognise, match, update): "0000" = success, with the token the server gives back.
package com.chinaums.face.sdk.callback;

public interface FaceResultCallback {

    void onResult(String respCode, String respInfo, String token);
}
