// Stand-in for the UMS face SDK's DialogHelper: a loading dialog and two-button / one-button
// dialogs, built in code (the SDK's own layouts are not here).
package com.chinaums.face.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DialogHelper {

    private DialogHelper() {
    }

    /** A spinner with a message. */
    public static class LoadingDialog extends Dialog {

        public final Context context;

        /** type is the SDK's dialog style; the stand-in has a single look. */
        public LoadingDialog(Context context, String message, boolean cancelable, int type) {
            super(context);
            this.context = context;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);
            setContentView(layout);
            setCancelable(cancelable);
        }
    }

    /** Confirm calls callback.onConfirm(), cancel calls callback.onCancel(); an empty title shows none. */
    public static void showConfirmDialog(Activity activity, String title, String message, String confirmText,
            String cancelText, boolean cancelable, final NormalDialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** One button (confirmText, or 确定 when null) that calls callback.onConfirm(). */
    public static void showAlertDialog(Activity activity, String message, String confirmText, boolean cancelable,
            final NormalDialogCallBack callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText != null ? confirmText : "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .show();
    }
}
