package com.baidu.image.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具. The day strings are compared for equality to tell whether two moments fall on the same
 * day.
 */
public class TimeUtils {

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    /**
     * 今天的日期, e.g. "2019-05-08".
     */
    public static String androidLogTime() {
        return androidLogTimes(0);
    }

    /**
     * 今天加上 dayOffset 天的日期; -1 gives yesterday.
     */
    public static String androidLogTimes(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 一周前的日期, the start of the "one week" range.
     */
    public static String getWeek() {
        return before(Calendar.DAY_OF_MONTH, 7);
    }

    /**
     * 一个月前的日期.
     */
    public static String getOneMonthWeek() {
        return before(Calendar.MONTH, 1);
    }

    /**
     * 三个月前的日期.
     */
    public static String getThreeMonthWeek() {
        return before(Calendar.MONTH, 3);
    }

    /**
     * 六个月前的日期.
     */
    public static String getSixMonthWeek() {
        return before(Calendar.MONTH, 6);
    }

    /**
     * 一年前的日期.
     */
    public static String getOneYearWeek() {
        return before(Calendar.YEAR, 1);
    }

    /**
     * Today moved back by amount of field, as a day string. A month back from 31 March is the last
     * day of February.
     */
    private static String before(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(calendar.getTime());
    }
}
