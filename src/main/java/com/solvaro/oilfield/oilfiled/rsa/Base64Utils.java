package com.solvaro.oilfield.oilfiled.rsa;

import android.util.Base64;

/**
 * Base64 in the standard alphabet without line breaks, so the text can go straight into a request
 * parameter.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts text with or without line breaks.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
