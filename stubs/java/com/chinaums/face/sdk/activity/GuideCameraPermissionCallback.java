// Stand-in for the UMS face SDK's GuideCameraPermissionCallback: the OK button of
// FaceGuideActivity's "camera permission is off" dialog asks for the permission again.
package com.chinaums.face.sdk.activity;

import android.Manifest;

import com.chinaums.face.sdk.util.NormalDialogCallBack;

class GuideCameraPermissionCallback implements NormalDialogCallBack {

    private final FaceGuideActivity activity;

    GuideCameraPermissionCallback(FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.requestPermission(99, Manifest.permission.CAMERA);
    }

    @Override
    public void onCancel() {
    }
}
