package com.talvinor.calendar;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import com.talvinor.calendar.component.CalendarAttr;
import com.talvinor.calendar.model.CalendarDate;

import java.util.HashMap;

/**
 * Helpers of the calendar view, and the mark data its day cells read.
 */
public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) (context.getResources().getDisplayMetrics().density * dpi + 0.5f);
    }

    /**
     * The marked days, keyed by CalendarDate.toString() ("yyyy-M-d").
     */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }

    /**
     * Moves the list in parent so that its top edge comes to y, in steps over the given number of
     * animation frames, and shows the list from its first row.
     */
    public static void scrollTo(final CoordinatorLayout parent, final RecyclerView child, final int y,
                                final int duration) {
        child.scrollToPosition(0);
        final int frames = Math.max(1, duration);
        ViewCompat.postOnAnimation(parent, new Runnable() {
            private int frame = 0;

            @Override
            public void run() {
                frame++;
                int step = (y - child.getTop()) / (frames - frame + 1);
                ViewCompat.offsetTopAndBottom(child, step);
                if (frame < frames) {
                    ViewCompat.postOnAnimation(parent, this);
                }
            }
        });
    }

    /**
     * The first day of the week that holds date (a Sunday): where a week page's selection goes.
     */
    public static CalendarDate getCalenderDateOffset(CalendarDate date) {
        return date.modifyDay(-getColumn(date, CalendarAttr.WeekArrayType.Sunday));
    }

    /**
     * The column (0-6) of date in a week that starts on the given day.
     */
    public static int getColumn(CalendarDate date, CalendarAttr.WeekArrayType weekArrayType) {
        int dayOfWeek = date.getDayOfWeek();
        return weekArrayType == CalendarAttr.WeekArrayType.Monday ? (dayOfWeek + 6) % 7 : dayOfWeek;
    }

    public static int getMonthDays(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
