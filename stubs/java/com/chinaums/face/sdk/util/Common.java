// Stand-in for the UMS face SDK's Common: the environment and licence id given to UmsFaceSdk.init,
// the answer that every face call gets here, and the camera check.
package com.chinaums.face.sdk.util;

import android.hardware.Camera;

public final class Common {

    /**
     * The answer to every registration and face call: the project holds no UMS app key and no face
     * SDK licence, so the service refuses.
     */
    public static final String REFUSED_CODE = "406";
    public static final String REFUSED_INFO = "人脸服务未授权：缺少应用密钥和人脸SDK许可";

    public static String currentEnvironment;
    public static String faceLicenseId;

    private Common() {
    }

    /** Whether a camera can be opened (false without the camera permission or a camera). */
    public static boolean checkCameraSupport() {
        Camera camera = null;
        try {
            camera = Camera.open(0);
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
