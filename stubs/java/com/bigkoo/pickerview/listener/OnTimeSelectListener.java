// Small replacement for Android-PickerView's (com.bigkoo.pickerview) OnTimeSelectListener,
// written for this project: gets the date and time that the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** date: the chosen moment (a day not shown is the 1st, a time not shown is 0); v: the picker. */
    void onTimeSelect(Date date, View v);
}
