/*
 * Lets the user pick a day on a calendar limited to today through the same day next year, then
 * returns it to the caller as an activity result. The type extra read in onCreate is returned
 * unchanged beside the picked date. Selecting a day sets the result and finishes the screen at
 * once, so there is no separate confirm step.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.solvaro.oilfield.oilfiled.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActivitySelectDate extends GSBaseActivity {

    @InjectView(R.id.date_et)
    EditText date;
    @InjectView(R.id.tv_common_title)
    TextView title;
    @InjectView(R.id.consult_qd)
    TextView qd;
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.calendarView)
    MaterialCalendarView calendarView;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type is read before super.onCreate. The selection listener puts it back into the result
        // bundle.
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_date_select;
    }

    @Override
    public void initView() {
        title.setText("填写日期");
        Date now =new Date();
        // Only the year comes from this formatter. Month and day come from the Date getters, and
        // month is zero-based, so for a March day the index 2 is passed to CalendarDay.from.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nows = sdf.format(now);

        // selectable range: from today until the same day next year
        calendarView.state()
                .edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(CalendarDay.from(Integer.valueOf(nows), now.getMonth(), now.getDate()))
                .setMaximumDate(CalendarDay.from(Integer.valueOf(nows)+1, now.getMonth(), now.getDate()))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The date is read from the widget's current selection, not from the date
                // argument.
                CalendarDay calendarDay = widget.getSelectedDate();
                int year = calendarDay.getYear();
                // getMonth is zero-based, so index 2 becomes 3. Nothing is zero-padded, so the
                // string takes a form like year-3-7.
                int month = calendarDay.getMonth() + 1;
                int day = calendarDay.getDay();
                String a = year+"-"+month+"-"+day;
                Intent i = new Intent();
                Bundle b = new Bundle();
                b.putString("date",a);
                b.putString("type",type);
                i.putExtra("result",b);
                // The caller must check result code 2 and read the Bundle stored under "result",
                // which holds "date" and "type".
                setResult(2,i);
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.back_jt,R.id.consult_qd})
    public void onClick(View v) {
        // qd is routed here too but has no case, so tapping it does nothing beyond the base
        // handling.
        super.onClick(v);
        switch (v.getId()){
            case R.id.back_jt:
                finish();
                break;
        }
    }
}
