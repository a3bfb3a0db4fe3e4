// Small replacement for shelwee's UpdateHelper (com.shelwee.update), written for this project:
// showNetDialog(info) shows a dialog offering the new version; "立即更新" downloads the APK with
// the system DownloadManager into the app's external Download folder and, once it is there,
// opens the package installer on it. A forced upgrade can't be put off.
package com.shelwee.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.shelwee.update.pojo.UpdateInfo;

public class UpdateHelper {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context context;

    private UpdateHelper(Context context) {
        this.context = context;
    }

    /** Shows the offer of the new version described by info. */
    public void showNetDialog(final UpdateInfo info) {
        StringBuilder message = new StringBuilder();
        if (info.getAppName() != null) {
            message.append(info.getAppName()).append(' ');
        }
        message.append("新版本");
        if (info.getVersionCode() != null) {
            message.append("（").append(info.getVersionCode()).append("）");
        }
        if (info.getChangeLog() != null && info.getChangeLog().length() > 0) {
            message.append("\n\n").append(info.getChangeLog());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(info.getUpdateTips() != null ? info.getUpdateTips() : "发现新版本")
                .setMessage(message)
                .setCancelable(!info.isForceUpgrade())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(info);
                    }
                });
        if (!info.isForceUpgrade()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(UpdateInfo info) {
        if (info.getApkUrl() == null || info.getApkUrl().length() == 0) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        final Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        String name = (info.getAppName() != null ? info.getAppName() : "update")
                + (info.getVersionCode() != null ? "_" + info.getVersionCode() : "") + ".apk";
        final long id;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getApkUrl()));
            request.setTitle(info.getAppName() != null ? info.getAppName() : name);
            request.setDescription("正在下载新版本");
            request.setMimeType(APK_MIME);
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, name);
            id = manager.enqueue(request);
        } catch (RuntimeException e) {
            Toast.makeText(context, "无法下载新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                app.unregisterReceiver(this);
                if (!succeeded(manager, id)) {
                    Toast.makeText(app, "新版本下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(manager.getUriForDownloadedFile(id), APK_MIME);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    app.startActivity(install);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(app, "无法安装新版本", Toast.LENGTH_SHORT).show();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        Toast.makeText(context, "正在下载新版本...", Toast.LENGTH_SHORT).show();
    }

    private static boolean succeeded(DownloadManager manager, long id) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public UpdateHelper build() {
            return new UpdateHelper(context);
        }
    }
}
