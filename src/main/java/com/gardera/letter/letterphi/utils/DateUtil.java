package com.gardera.letter.letterphi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 计算两个日期之间相差的天数. Only the calendar day counts, not the time of day: any two moments
     * on the same day give 0, and 23:59 to 00:01 of the next day gives 1.
     *
     * @return the days from smdate to bdate, negative when bdate is the earlier day
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(sdf.format(smdate)));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(sdf.format(bdate)));
        long time2 = cal.getTimeInMillis();
        // Rounded, so a 23 or 25 hour day at a daylight-saving change still counts as one day.
        return (int) Math.round((time2 - time1) / (1000d * 3600 * 24));
    }
}
