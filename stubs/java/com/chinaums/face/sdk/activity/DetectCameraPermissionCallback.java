// Stand-in for the UMS face SDK's DetectCameraPermissionCallback: the OK button of
// FaceDetectActivity's "camera permission is off" dialog asks for the permission again.
package com.chinaums.face.sdk.activity;

import android.Manifest;

import com.chinaums.face.sdk.util.NormalDialogCallBack;

class DetectCameraPermissionCallback implements NormalDialogCallBack {

    private final FaceDetectActivity activity;

    DetectCameraPermissionCallback(FaceDetectActivity activity) {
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
