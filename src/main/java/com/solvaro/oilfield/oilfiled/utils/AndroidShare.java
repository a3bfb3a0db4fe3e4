/*
 * Builds one plain-text message from a title and a picture address and hands it to the system
 * chooser. The title also goes as the subject, and a toast replaces the chooser when no app can
 * take the message.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shares a title and a picture address through the apps the system offers for text.
 */
public class AndroidShare {
    private final Context context;
    private final String title;
    private final String imgUrl;

    public AndroidShare(Context context, String title, String imgUrl) {
        this.context = context;
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public void show() {
        // A title and an address give two lines, title first; with only one of them the text is
        // that one alone, with no newline.
        StringBuilder text = new StringBuilder();
        if (title != null) {
            text.append(title);
        }
        if (imgUrl != null && !"".equals(imgUrl)) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(imgUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享到");
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
