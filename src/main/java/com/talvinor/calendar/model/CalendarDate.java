package com.talvinor.calendar.model;

import java.io.Serializable;

/**
 * A day of the calendar: year, month (1-12) and day of the month. The no-argument constructor
 * gives today.
 */
public class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        this.year = c.get(java.util.Calendar.YEAR);
        this.month = c.get(java.util.Calendar.MONTH) + 1;
        this.day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The date that lies the given number of days after (negative: before) this one.
     */
    public CalendarDate modifyDay(int days) {
        java.util.Calendar c = toCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return of(c);
    }

    /**
     * The same day of the month the given number of months later (negative: earlier), moved to
     * the last day of the month when that month is shorter.
     */
    public CalendarDate modifyMonth(int months) {
        java.util.Calendar c = toCalendar();
        c.add(java.util.Calendar.MONTH, months);
        return of(c);
    }

    /**
     * 0 for Sunday … 6 for Saturday.
     */
    public int getDayOfWeek() {
        return toCalendar().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    private java.util.Calendar toCalendar() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static CalendarDate of(java.util.Calendar c) {
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * "yyyy-M-d" without zero padding, e.g. "2017-3-8": the form mark data is keyed by.
     */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
