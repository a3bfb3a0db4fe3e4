// Stand-in for UnionPay's UPPayAssistEx (neither the UnionPay pay plugin nor its pay service can be
// reached here): startPay opens UPPayActivity, the stand-in's pay screen, which answers unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvide, String orderInfo, String mode) {
        ((Activity) context).startActivityForResult(new Intent(context, UPPayActivity.class), 10);
        return 0;
    }
}
