// Stand-in for UnionPay's UPPayAssistEx (the UnionPay pay plugin is not installed here): startPay
// starts nothing, pays nothing and returns PLUGIN_NOT_FOUND, so no "pay_result" ever comes back.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvide, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
