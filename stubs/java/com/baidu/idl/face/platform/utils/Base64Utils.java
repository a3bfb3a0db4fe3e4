// Stand-in for the Baidu face SDK's Base64Utils: Base64 decoding through android.util.Base64
// (the flags are android.util.Base64's).
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
