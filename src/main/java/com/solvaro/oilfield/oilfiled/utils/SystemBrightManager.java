package com.solvaro.oilfield.oilfiled.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness for the power-saving setting. The system-wide values change only when the app
 * may write system settings; the brightness of the screen in front changes in any case.
 */
public class SystemBrightManager {

    public static boolean isAutoBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    public static void startAutoBrightness(Activity activity) {
        putSystemInt(activity, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void stopAutoBrightness(Activity activity) {
        putSystemInt(activity, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * brightness 0..255.
     */
    public static void setBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0 would switch the backlight off on some devices; the dimmest visible level is 1/255.
        lp.screenBrightness = Math.max(1, value) / 255f;
        activity.getWindow().setAttributes(lp);
        putSystemInt(activity, Settings.System.SCREEN_BRIGHTNESS, value);
    }

    private static void putSystemInt(Context context, String name, int value) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
            return;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            Settings.System.putInt(resolver, name, value);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
