/*
 * Opens a date-time picker dialog with chosen visible columns and a selectable range, reporting
 * the pick to the given listener. The short overload delegates with no range, and the long one
 * copies any range into two shared static calendars, which every call overwrites.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Arrays;
import java.util.Calendar;

public class DatePickerUtil {

    private static Calendar startDate = Calendar.getInstance();
    private static Calendar endDate = Calendar.getInstance();

    public static void selectTime(Context context,  OnTimeSelectListener listener, boolean ...type){
        DatePickerUtil.selectTime(context,listener,null,null,type);
    }
    public static void selectTime(Context context,  
                                  OnTimeSelectListener listener, Calendar startDate, Calendar endDate, boolean ...type){
        // copyOf pads with false or truncates to six, and the loop then overwrites every entry of
        // types; passing (true, true) yields {true, true, false, false, false, false}.
        boolean[] booleans = Arrays.copyOf(type, 6);
        boolean[] types={true,true,true,false, false,false};
        for(int i=0;i<booleans.length;i++){
            types[i]=booleans[i];
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);

        if(startDate!=null){
            DatePickerUtil.startDate.setTime(startDate.getTime());
        }else{
            // Month index 1 is February in Calendar; set changes only year, month and day, so the
            // time of day is whatever this shared calendar already held.
            DatePickerUtil.startDate.set(2000, 1, 1);
        }
        if(endDate!=null){
            DatePickerUtil.endDate.setTime(endDate.getTime());
        }else{
            DatePickerUtil.endDate.set(2200, 1, 1);
        }
        timePickerBuilder.setRangDate(DatePickerUtil.startDate,DatePickerUtil.endDate);
        timePickerBuilder.setType(types);
        timePickerBuilder.setDate(Calendar.getInstance());
        timePickerBuilder.build().show();
    }



}
