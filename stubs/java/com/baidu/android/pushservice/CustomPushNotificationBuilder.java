// Stand-in for the Baidu push SDK's CustomPushNotificationBuilder: the look of push notifications
// (layout, view ids, flags, icon, sound), kept as set. No push arrives here, so nothing is built.
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {

    final int layoutId;
    final int layoutIconId;
    final int layoutTitleId;
    final int layoutTextId;
    int notificationFlags;
    int notificationDefaults;
    int statusbarIcon;
    int layoutDrawable;
    String notificationSound;

    public CustomPushNotificationBuilder(int layoutId, int layoutIconId, int layoutTitleId, int layoutTextId) {
        this.layoutId = layoutId;
        this.layoutIconId = layoutIconId;
        this.layoutTitleId = layoutTitleId;
        this.layoutTextId = layoutTextId;
    }

    public void setNotificationFlags(int flags) {
        this.notificationFlags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        this.notificationDefaults = defaults;
    }

    public void setStatusbarIcon(int icon) {
        this.statusbarIcon = icon;
    }

    public void setLayoutDrawable(int drawable) {
        this.layoutDrawable = drawable;
    }

    public void setNotificationSound(String sound) {
        this.notificationSound = sound;
    }
}
