// Stand-in for the Alipay SDK's PayTask (neither the Alipay app nor Alipay's pay service can be
// reached here): payV2 pays nothing and answers at once with resultStatus "4000" (the SDK's
// "order payment failed") and a memo that says why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's (call it off the main thread); keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
