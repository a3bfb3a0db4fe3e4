/*
 * Entry screen for face capture. On creation it asks for the camera permission; its photo button
 * then opens FaceLivenessExpActivity with this activity's intent extras and waits for a result.
 * The canClick flag blocks repeat launches until the activity is restarted. An OK result is passed
 * straight back to this activity's caller, after which it finishes, and the back button simply
 * finishes.
 */
package com.chinaums.face.sdk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.chinaums.face.sdk.R;
import com.chinaums.face.sdk.util.Common;
import com.chinaums.face.sdk.util.DialogHelper;

public class FaceDetectActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the liveness screen; onActivityResult forwards only results that carry it.
     */
    private static final int REQUEST_CODE = 1;

    boolean canClick = true;

    public FaceDetectActivity() {
    }

    private void bindClickListeners() {
        (this.findViewById(R.id.btn_photo)).setOnClickListener(this);
        (this.findViewById(R.id.btn_left)).setOnClickListener(this);
    }

    /**
     * Requests one runtime permission on API 23 and above when it has not been granted yet. Null
     * or empty names are ignored, and any exception is only printed.
     */
    public void requestPermission(int requestCode, String permission) {
        if (permission == null || permission.length() <= 0) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= 23 && this.checkSelfPermission(permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                this.shouldShowRequestPermissionRationale(permission);
                this.requestPermissions(new String[]{permission}, requestCode);

                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        // 0xFFFFFFFF is -1, the same value as RESULT_OK, so only a successful liveness result is
        // passed on with its data intent. Any other result leaves this screen open.
        if (requestCode == REQUEST_CODE && resultcode == 0xFFFFFFFF) {
            this.setResult(-1, data);
            this.finish();
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_photo) {
            if (!canClick) {
                return;
            }
            boolean hasCameraPermisson = Common.checkCameraSupport();
            // If the camera check fails, an alert with a callback bound to this activity is shown
            // and nothing is launched.
            if (!hasCameraPermisson) {
                DialogHelper.showAlertDialog(FaceDetectActivity.this, "您的相机权限未开启，请开启后重试",
                        null, false, new DetectCameraPermissionCallback(FaceDetectActivity.this));
            } else {
                Intent lua = new Intent(this, FaceLivenessExpActivity.class);
                if (this.getIntent().getExtras() != null) {
                    lua.putExtras(this.getIntent().getExtras());
                }

                this.startActivityForResult(lua, REQUEST_CODE);
                // The flag is reset only in onRestart, so a second tap cannot open another
                // liveness screen while the first one is in front.
                canClick = false;
            }
        } else if (v.getId() == R.id.btn_left) {
            this.finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_face_collect);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.requestPermission(99, "android.permission.CAMERA");
        this.bindClickListeners();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int i;
        for(i = 0; i < permissions.length; ++i) {
            int requestResult = grantResults[i];
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        canClick = true;
    }
}
