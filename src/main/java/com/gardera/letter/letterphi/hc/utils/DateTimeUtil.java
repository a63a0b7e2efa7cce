/*
 * Formats the date a given number of days from now as yyyy-MM-dd.
 */
package com.gardera.letter.letterphi.hc.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateTimeUtil {

    /**
     * 今天之后 days 天的日期，格式与 TimeUtils 相同（"yyyy-MM-dd"）；1 为明天，用作日期筛选的结束日期
     */
    public static String getDateAfter(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so 1 on the last day of a month gives the
        // first of the next, and negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
