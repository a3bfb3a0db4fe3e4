// Stand-in for the Baidu push SDK's PushManager (Baidu's push server can't be reached here): it
// only keeps the state the app sets (started or stopped, api key, notification builders). No
// channel is bound, so no receiver's onBind is ever called.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.SparseArray;

public class PushManager {

    private static boolean enabled;
    private static String apiKey;
    private static final SparseArray<CustomPushNotificationBuilder> builders =
            new SparseArray<CustomPushNotificationBuilder>();

    private PushManager() {
    }

    public static synchronized void startWork(Context context, int loginType, String key) {
        apiKey = key;
        enabled = true;
    }

    public static synchronized void resumeWork(Context context) {
        enabled = true;
    }

    public static synchronized void stopWork(Context context) {
        enabled = false;
    }

    /** True after startWork or resumeWork until stopWork. */
    public static synchronized boolean isPushEnabled(Context context) {
        return enabled;
    }

    public static synchronized void setNotificationBuilder(Context context, int id,
            CustomPushNotificationBuilder builder) {
        builders.put(id, builder);
    }
}
