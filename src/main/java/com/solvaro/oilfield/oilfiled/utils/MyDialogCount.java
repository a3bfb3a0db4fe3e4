package com.solvaro.oilfield.oilfiled.utils;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Counts down millisInFuture, calling onTick every countDownInterval ms; e.g. 60000 and 1000 tick
 * about once a second for a minute.
 */
public class MyDialogCount extends CountDownTimer {
    Dialog dialog;
    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyDialogCount(long millisInFuture, long countDownInterval) {
        // This constructor leaves dialog null.
        super(millisInFuture, countDownInterval);
    }

    public MyDialogCount(long millisInFuture, long countDownInterval, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
