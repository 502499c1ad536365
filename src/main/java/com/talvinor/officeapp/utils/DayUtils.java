package com.talvinor.officeapp.utils;

import com.talvinor.air.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day titles of the schedule list.
 */
public final class DayUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DayUtils() {
    }

    /**
     * The title of a day given as "yyyy-MM-dd": "M月d日 星期X", after "昨天 ", "今天 " or "明天 " when
     * the day is one of those, e.g. "今天 3月8日 星期三". A text that is no such date comes back as it is.
     */
    public static String getTitleDay(String day) {
        Date date = TimeUtils.string2Date(day, "yyyy-MM-dd");
        if (date == null) {
            return day;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String title = (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日 "
                + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        Calendar near = Calendar.getInstance();
        near.add(Calendar.DAY_OF_MONTH, -1);
        String[] names = {"昨天 ", "今天 ", "明天 "};
        for (String name : names) {
            if (TimeUtils.isSameDay(date, near.getTime())) {
                return name + title;
            }
            near.add(Calendar.DAY_OF_MONTH, 1);
        }
        return title;
    }
}
