package com.solvaro.oilfield.oilfiled.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * Device facts sent to the server: brand, model, Android version and an id for this install.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A random id made on first use and kept in the preferences, so every later call (captcha
     * request and login) sends the same value.
     */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        if ("".equals(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
