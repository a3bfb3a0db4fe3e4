// Stand-in for the UMS face SDK's ResultCallback: the outcome of a call ("0000" = success).
package com.chinaums.face.sdk.callback;

public interface ResultCallback {

    void onResult(String code, String msg);
}
