package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the reservation and feedback screens.
 */
public class TimeUtil {

    /**
     * yyyy-MM-dd, e.g. 2024-01-05.
     */
    public static String dateFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * This moment one day later.
     */
    public static Date getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
