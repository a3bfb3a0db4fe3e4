/*
 * Guide screen for face recognition. It requests the camera permission and sizes a background
 * image to the screen width. Its photo button opens FaceRecLivenessExpActivity with this
 * activity's extras and waits for a result. The canClick flag blocks repeat launches and is reset
 * when any result arrives; an OK result is forwarded to this screen's caller, after which it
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
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chinaums.face.sdk.R;
import com.chinaums.face.sdk.util.Common;
import com.chinaums.face.sdk.util.DialogHelper;

public class FaceGuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ratio of height to width applied to the background image in setupViews.
     */
    private float aspectRatio = 1.778F;
    private ImageView bgImage;

    private final static int REQUEST_CODE = 1;

    boolean canClick = true;

    public FaceGuideActivity() {
    }

    private void setupViews() {
        (this.findViewById(R.id.btn_photo)).setOnClickListener(this);
        (this.findViewById(R.id.btn_left)).setOnClickListener(this);
        this.bgImage = (ImageView) this.findViewById(R.id.bg_iv);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.bgImage.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The height follows the screen width: a display 1080 pixels wide gives 1080 × 1.778 =
        // 1920.24, which is truncated to 1920 pixels.
        params.height = (int)(((float)metrics.widthPixels) * this.aspectRatio);
        this.bgImage.setLayoutParams(params);
    }

    /**
     * Acts only on API 23 and above, and skips permissions already granted and names that are null
     * or empty. Exceptions are only printed.
     */
    public void requestPermission(int requestCode, String permission) {
        if (permission == null || permission.length() <= 0) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= 23 &&
                    this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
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
        // Re-enables the photo button for every result that comes back, cancellations included,
        // before deciding whether to finish.
        this.canClick = true;
        // -1 (0xFFFFFFFF) equals RESULT_OK; only in that case is the data passed on to the caller.
        if (requestCode == REQUEST_CODE && resultcode == 0xFFFFFFFF) {
            this.setResult(-1, data);
            this.finish();
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_photo) {
            if (!this.canClick) {
                return;
            }

            boolean hasCameraPermisson = Common.checkCameraSupport();
            if (!hasCameraPermisson) {
                DialogHelper.showAlertDialog(FaceGuideActivity.this, "您的相机权限未开启，请开启后重试",
                        null, false, new GuideCameraPermissionCallback(FaceGuideActivity.this));
            } else {
                Intent lua = new Intent(this, FaceRecLivenessExpActivity.class);
                if (this.getIntent().getExtras() != null) {
                    lua.putExtras(this.getIntent().getExtras());
                }

                this.startActivityForResult(lua, REQUEST_CODE);
                // Blocks further launches until onActivityResult resets the flag.
                canClick = false;
            }
        } else if (v.getId() == R.id.btn_left) {
            this.finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_face_guide);
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = this.getWindow();
            // Both the status bar and the navigation bar are made translucent, while the detect
            // screen sets only the status bar flag.
            flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            win.getAttributes().flags |= flag;
        }

        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // The permission request is sent before the views are wired up, and it uses request code
        // 99 rather than REQUEST_CODE.
        this.requestPermission(99, "android.permission.CAMERA");
        this.setupViews();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int i;
        for(i = 0; i < permissions.length; ++i) {
            int requestResult = grantResults[i];
        }
    }
}
