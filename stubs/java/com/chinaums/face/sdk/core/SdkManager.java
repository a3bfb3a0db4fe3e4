// Stand-in for the UMS face SDK's SdkManager: keeps the application context given at init. The face
// service needs an app key and a face SDK licence that the project does not hold, so the SDK stays
// unusable: init logs the refusal, and every later face call is refused through its callback.
package com.chinaums.face.sdk.core;

import android.content.Context;
import android.util.Log;

import com.chinaums.face.sdk.util.Common;

public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private Context context;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.e("UmsFaceSdk", "init refused: " + Common.REFUSED_INFO);
    }
}
