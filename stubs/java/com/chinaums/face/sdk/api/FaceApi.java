// Stand-in for the UMS face SDK's face API (the UMS face service needs an app key and a licence
// that the project does not hold): appKey stays empty, as no registration succeeds, and every bind,
// recognise, match or update is answered on the main thread with the refusal
// Common.REFUSED_CODE / REFUSED_INFO; nothing is uploaded.
package com.chinaums.face.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.chinaums.face.sdk.callback.FaceResultCallback;
import com.chinaums.face.sdk.util.Common;

public final class FaceApi {

    /** The app key a successful registration would give; empty here. */
    public static String appKey = "";

    private static final FaceApi INSTANCE = new FaceApi();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FaceApi() {
    }

    public static FaceApi getInstance() {
        return INSTANCE;
    }

    public void bind(String appKey, String userId, String token, String image, FaceResultCallback callback) {
        refuse(callback);
    }

    public void recognize(String appKey, String image, FaceResultCallback callback) {
        refuse(callback);
    }

    public void match(String appKey, String userId, String image, FaceResultCallback callback) {
        refuse(callback);
    }

    public void update(String appKey, String userId, String token, String image, FaceResultCallback callback) {
        refuse(callback);
    }

    private void refuse(final FaceResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(Common.REFUSED_CODE, Common.REFUSED_INFO, null);
            }
        });
    }
}
