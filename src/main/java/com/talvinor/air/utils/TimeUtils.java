/*
 * Converts between Date, epoch millis and formatted strings, using a fresh SimpleDateFormat in the
 * default locale and time zone. It also compares times by span or by calendar day. Parsing goes
 * through string2Date, and day comparisons go through dayOf, which turns a date into a
 * year-month-day integer.
 */
package com.talvinor.air.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，默认格式为 yyyy-MM-dd HH:mm:ss
 * <p>
 * 解析失败时：string2Date 返回 null，string2Millis 返回 -1，string2String 返回 ""
 */
public final class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    // SimpleDateFormat 非线程安全，每次新建
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /* ---------- Date / millis -> String ---------- */

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    public static String date2String(Date date, String pattern) {
        // A null date formats to an empty string, which is how string2String reports a failed
        // parse.
        return date == null ? "" : format(pattern).format(date);
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /* ---------- String -> Date / millis / String ---------- */

    public static Date string2Date(String time) {
        return string2Date(time, DEFAULT_PATTERN);
    }

    public static Date string2Date(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // DateFormat.parse(String) reads from the start and may ignore trailing text. Text it
            // cannot match throws ParseException, which is mapped to null.
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long string2Millis(String time) {
        return string2Millis(time, DEFAULT_PATTERN);
    }

    public static long string2Millis(String time, String pattern) {
        Date date = string2Date(time, pattern);
        return date == null ? -1 : date.getTime();
    }

    /**
     * 把默认格式的时间字符串转成 pattern 格式，如 "2017-03-18 14:05:00" -> "14:05"
     */
    public static String string2String(String time, String pattern) {
        // The input is always read with DEFAULT_PATTERN; only the output uses pattern.
        return date2String(string2Date(time), pattern);
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static long date2Millis(Date date) {
        return date == null ? -1 : date.getTime();
    }

    /* ---------- 比较 ---------- */

    /**
     * 两个时间之差的绝对值，按 unit 取整（舍去小数）
     */
    public static long getTimeSpan(long millis0, long millis1, ConstUtils.TimeUnit unit) {
        // Integer division truncates. For example, 0 and 90,000 ms with MIN give 90000 / 60000 =
        // 1.
        return Math.abs(millis0 - millis1) / unit.getMillis();
    }

    public static long getTimeSpan(Date date0, Date date1, ConstUtils.TimeUnit unit) {
        // Null dates throw NullPointerException here, unlike the day comparisons below.
        return getTimeSpan(date0.getTime(), date1.getTime(), unit);
    }

    /**
     * 是否同一天，任一为 null 时返回 false
     */
    public static boolean isSameDay(Date date0, Date date1) {
        if (date0 == null || date1 == null) {
            return false;
        }
        return dayOf(date0) == dayOf(date1);
    }

    /**
     * pattern 格式的 time 是否是今天
     */
    public static boolean isSameDay(String time, String pattern) {
        // An unparseable time gives a null date, so the answer is false.
        return isSameDay(string2Date(time, pattern), new Date());
    }

    /**
     * date0 所在的日期是否早于 date1 所在的日期（只比较年月日），任一为 null 时返回 false
     */
    public static boolean isSmaller(Date date0, Date date1) {
        if (date0 == null || date1 == null) {
            return false;
        }
        return dayOf(date0) < dayOf(date1);
    }

    // 年月日合成一个可比较的数，如 2017-03-18 -> 20170318
    private static int dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, hence the + 1. Month*100 plus day stays below 10000 and
        // day below 100, so integer order matches calendar order.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
