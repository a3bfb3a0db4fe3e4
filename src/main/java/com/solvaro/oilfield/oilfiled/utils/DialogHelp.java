package com.solvaro.oilfield.oilfiled.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds the wait dialog; the caller shows and dismisses it.
 */
public class DialogHelp {

    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        waitDialog.setCanceledOnTouchOutside(false);
        return waitDialog;
    }
}
