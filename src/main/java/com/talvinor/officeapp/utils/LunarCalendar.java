package com.talvinor.officeapp.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Chinese lunar dates of the calendar's day cells; the conversion is cn.6tail lunar's.
 */
public class LunarCalendar {

    /**
     * The lunar date of the given day (month 1-12). withMonth: the month and the day, e.g. "腊月初五";
     * otherwise what a day cell shows: the day, e.g. "初五", or on the first day of a lunar month
     * the month, e.g. "正月", "闰二月".
     */
    public String getLunarDate(int year, int month, int day, boolean withMonth) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        String monthName = lunar.getMonthInChinese() + "月";
        if (withMonth) {
            return monthName + lunar.getDayInChinese();
        }
        return lunar.getDay() == 1 ? monthName : lunar.getDayInChinese();
    }
}
