// Small replacement for Android-PickerView's (com.bigkoo.pickerview) TimePickerView, written for
// this project: show() opens the platform's DatePickerDialog (when year, month or day is shown),
// then its TimePickerDialog (when hour or minute is shown), within the range, and hands the
// chosen moment to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start,
                          Calendar end, Calendar date, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.start = start == null ? null : (Calendar) start.clone();
        this.end = end == null ? null : (Calendar) end.clone();
        this.selected = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        this.type = new boolean[6];
        for (int i = 0; i < 6 && type != null && i < type.length; i++) {
            this.type[i] = type[i];
        }
        if (this.start != null && selected.before(this.start)) {
            selected.setTimeInMillis(this.start.getTimeInMillis());
        }
        if (this.end != null && selected.after(this.end)) {
            selected.setTimeInMillis(this.end.getTimeInMillis());
        }
    }

    /**
     * Unlike the library's picker, which shows the chosen columns as wheels in one view, this
     * opens up to two platform dialogs one after the other. With no year, month, day, hour or
     * minute column, it shows nothing and delivers at once.
     */
    public void show() {
        if (type[0] || type[1] || type[2]) {
            showDate();
        } else if (type[3] || type[4]) {
            showTime();
        } else {
            deliver(null);
        }
    }

    private void showDate() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.set(Calendar.YEAR, year);
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(Calendar.MONTH, month);
                selected.set(Calendar.DAY_OF_MONTH, type[2] ? dayOfMonth : 1);
                if (type[3] || type[4]) {
                    showTime();
                } else {
                    deliver(view);
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
    }

    private void showTime() {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selected.set(Calendar.HOUR_OF_DAY, type[3] ? hourOfDay : 0);
                selected.set(Calendar.MINUTE, type[4] ? minute : 0);
                deliver(view);
            }
        }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context)).show();
    }

    private void deliver(View v) {
        if (!type[3]) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (!type[4]) {
            selected.set(Calendar.MINUTE, 0);
        }
        // No column picks seconds here, unlike the library's sixth wheel. A shown second column
        // just keeps the second of the opening date.
        if (!type[5]) {
            selected.set(Calendar.SECOND, 0);
        }
        selected.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), v);
        }
    }
}
