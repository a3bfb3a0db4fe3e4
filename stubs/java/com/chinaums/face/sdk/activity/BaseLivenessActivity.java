// Stand-in for the UMS face SDK's BaseLivenessActivity, the camera screen of the Baidu liveness
// check. The face detector needs a licence that the project does not hold (FaceSDKManager never
// initialises), so no face can be found: the screen shows why and, unless the subclass has already
// ended the check, reports FaceStatusEnum.Error_DetectTimeout with no images.
package com.chinaums.face.sdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class BaseLivenessActivity extends Activity {

    static final String NO_DETECTOR = "人脸SDK未授权，无法检测人脸";

    /** Set when the check has ended; no result is reported after that. */
    protected boolean completed;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable reportNoDetector = new Runnable() {
        @Override
        public void run() {
            if (!completed && !isFinishing()) {
                onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, NO_DETECTOR, new HashMap<String, String>());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setTextSize(18f);
        status.setGravity(Gravity.CENTER);
        status.setText(NO_DETECTOR);
        root.addView(status, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        handler.post(reportNoDetector);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(reportNoDetector);
        super.onDestroy();
    }

    /** The check has ended with status; base64ImageMap holds the best frames ("bestImage…" keys). */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        completed = true;
    }
}
