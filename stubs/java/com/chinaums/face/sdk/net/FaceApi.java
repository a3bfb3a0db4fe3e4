// Stand-in for the UMS face SDK's request sender (the UMS service needs an app key and a licence
// that the project does not hold): every request is answered on the main thread with the refusal
// Common.REFUSED_CODE / REFUSED_INFO and no reply; nothing is sent.
package com.chinaums.face.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chinaums.face.sdk.util.Common;
import com.chinaums.opensdk.net.Timeout;
import com.chinaums.opensdk.net.base.NormalActVerRequest;
import com.chinaums.opensdk.net.base.NormalBaseResponse;

public final class FaceApi {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FaceApi() {
    }

    public static void sendRequest(Context context, String appPackageName, NormalActVerRequest request,
            Timeout timeout, Class<? extends NormalBaseResponse> responseClass, final RequestCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(Common.REFUSED_CODE, Common.REFUSED_INFO, null);
            }
        });
    }
}
