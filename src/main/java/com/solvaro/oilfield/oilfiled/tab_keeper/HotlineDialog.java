package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Service hotline prompt of the home tab: shows the number and opens the dialer with it.
 * Used as new HotlineDialog(context).builder().show().
 */
public class HotlineDialog {
    /**
     * The service hotline that BindTelStep1tActivity dials as well.
     */
    public static final String HOTLINE = "0100-5550100";

    private final Context context;
    private AlertDialog dialog;

    public HotlineDialog(Context context) {
        this.context = context;
    }

    public HotlineDialog builder() {
        dialog = new AlertDialog.Builder(context)
                .setTitle("服务热线")
                .setMessage(HOTLINE)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // ACTION_DIAL only fills in the number; the user places the call.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE)));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        return this;
    }

    public void show() {
        dialog.show();
    }
}
