// Stand-in for the UMS unify pay plugin (no pay app or UMS pay service can run here): every pay
// request is answered on the main thread through the listener with "not available, not paid"
// (code RESULT_NOT_AVAILABLE, never "0000").
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    /** The stand-in's answer: the plugin is not available and nothing was paid. */
    public static final String RESULT_NOT_AVAILABLE = "1000";
    public static final String RESULT_NOT_AVAILABLE_INFO = "支付插件不可用，未支付";

    private static UnifyPayPlugin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onResult(RESULT_NOT_AVAILABLE, RESULT_NOT_AVAILABLE_INFO);
                }
            }
        });
    }
}
