// Stand-in for the Baidu face SDK's FaceSDKManager (the face detector is licensed and the project
// holds no licence): initialize always fails (it logs the refusal), so no face is ever detected.
// The configuration is kept as set.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {

    private static final String TAG = "FaceSDKManager";
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Always fails: no licence can be checked here. */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.e(TAG, "face SDK not initialised: licence missing (" + licenseFileName + ")");
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        this.faceConfig = config;
    }
}
