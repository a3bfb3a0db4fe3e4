// Stand-in for the UMS face SDK's DialogRetryCallback, the buttons of FaceLivenessExpActivity's
// dialogs. "Again" starts the check over. "Cancel" after a failed upload (retriable) closes the
// screen with RESULT_OK and the server's respCode/respInfo; after a failed check it just closes.
package com.chinaums.face.sdk.activity;

import android.app.Activity;
import android.content.Intent;

import com.chinaums.face.sdk.util.NormalDialogCallBack;

class DialogRetryCallback implements NormalDialogCallBack {

    private final FaceLivenessExpActivity activity;
    private final boolean retriable;
    private final String respCode;
    private final String respInfo;

    DialogRetryCallback(FaceLivenessExpActivity activity, boolean retriable, String respCode, String respInfo) {
        this.activity = activity;
        this.retriable = retriable;
        this.respCode = respCode;
        this.respInfo = respInfo;
    }

    @Override
    public void onConfirm() {
        activity.recreate();
    }

    @Override
    public void onCancel() {
        if (retriable) {
            Intent intent = new Intent();
            intent.putExtra("respCode", respCode);
            intent.putExtra("respInfo", respInfo);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
