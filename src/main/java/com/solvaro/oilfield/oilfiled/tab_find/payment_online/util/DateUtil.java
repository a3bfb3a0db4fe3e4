/*
 * Formats millisecond timestamps as year-month or full date-time strings in the default time zone,
 * and reports a month's day count as text.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    public static String getCurrentMonth(){
        return new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
    }
    public static String getYM(long time){
        return new SimpleDateFormat("yyyy-MM").format(time);
    }
    public static String getTime(long time){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }
       /**获取所在月最后一天**/

    public static String getMonthLastDay(long time) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time);
        // Actual last day of the month containing time, so a timestamp in a leap-year February
        // yields "29" and one in a 30-day month yields "30".
        int maxDate = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        return maxDate+"";
    }
}
