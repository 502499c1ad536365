package com.talvinor.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.calendar.interf.IDayRenderer;
import com.talvinor.calendar.interf.OnSelectDateListener;
import com.talvinor.calendar.model.CalendarDate;
import com.talvinor.calendar.view.Calendar;
import com.talvinor.calendar.view.MonthPager;

import java.util.ArrayList;

/**
 * Pages of a {@link MonthPager}. Three {@link Calendar} pages are reused in turn: the page at
 * position p is getPagers().get(p % 3). The page at the current position shows the current seed
 * date; a page k positions away shows the month (week mode: the week) k steps from it.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private static final int PAGES = 3;

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * The position each page is shown at, -1 while it is not in the pager.
     */
    private final int[] boundPositions = new int[PAGES];
    private final CalendarAttr attr = new CalendarAttr();
    private CalendarDate selectedDate = new CalendarDate();
    private CalendarDate currentSeed = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private MonthPager monthPager;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        attr.setWeekArrayType(weekArrayType);
        for (int i = 0; i < PAGES; i++) {
            calendars.add(new Calendar(context, onSelectDateListener, attr, dayRenderer, this));
            boundPositions[i] = -1;
        }
        reseed();
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        this.onCalendarTypeChangedListener = listener;
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return attr.getCalendarType();
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * Selects date. When the current page shows it, the page's seed moves to it, so the next and
     * previous pages keep its day of the month (week mode: its weekday).
     */
    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        if (shows(currentSeed, date)) {
            currentSeed = date;
            reseed();
        } else {
            invalidateCurrentCalendar();
        }
    }

    /**
     * Points the calendar at date: the current page shows it and it becomes the selected day.
     */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        currentSeed = date;
        reseed();
    }

    /**
     * The map of marked days ("yyyy-M-d" keys) the day cells read through Utils.loadMarkData().
     * The same map stays in use, so later changes to it show after invalidateCurrentCalendar().
     */
    public void setMarkData(java.util.HashMap<String, String> markData) {
        com.talvinor.calendar.Utils.setMarkData(markData);
    }

    /**
     * Redraws the pages' day cells (after the mark data or the selection changed).
     */
    public void invalidateCurrentCalendar() {
        for (Calendar calendar : calendars) {
            calendar.update();
        }
    }

    /**
     * Shows single weeks: the current page the week of row rowIndex of its month grid.
     */
    public void switchToWeek(int rowIndex) {
        if (attr.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
            return;
        }
        currentSeed = calendars.get(currentPosition % PAGES).getDateInRow(rowIndex);
        switchType(CalendarAttr.CalendarType.WEEK);
    }

    /**
     * Shows whole months again, the current page the month of the shown week.
     */
    public void switchToMonth() {
        if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
            return;
        }
        switchType(CalendarAttr.CalendarType.MONTH);
    }

    private void switchType(CalendarAttr.CalendarType type) {
        attr.setCalendarType(type);
        reseed();
        if (monthPager != null) {
            monthPager.requestLayout();
        }
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }

    /**
     * Called by MonthPager.setAdapter.
     */
    public void attach(MonthPager pager) {
        this.monthPager = pager;
    }

    private boolean shows(CalendarDate seed, CalendarDate date) {
        if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
            return seed.isSameMonth(date);
        }
        return weekStart(seed).equals(weekStart(date));
    }

    private CalendarDate weekStart(CalendarDate date) {
        return date.modifyDay(-com.talvinor.calendar.Utils.getColumn(date, attr.getWeekArrayType()));
    }

    private CalendarDate seedFor(int position) {
        int steps = position - currentPosition;
        return attr.getCalendarType() == CalendarAttr.CalendarType.WEEK
                ? currentSeed.modifyDay(7 * steps) : currentSeed.modifyMonth(steps);
    }

    /**
     * Shows on every page the date for the position it is at (a page not in the pager: for
     * the position its slot will next be used for, next to the current one).
     */
    private void reseed() {
        for (int i = 0; i < PAGES; i++) {
            int position = boundPositions[i];
            if (position < 0) {
                position = currentPosition - 1 + ((i - (currentPosition - 1) % PAGES) + PAGES) % PAGES;
            }
            calendars.get(i).showDate(seedFor(position));
        }
    }

    @Override
    public int getCount() {
        return 2 * MonthPager.CURRENT_DAY_INDEX + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int slot = position % PAGES;
        Calendar calendar = calendars.get(slot);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        boundPositions[slot] = position;
        calendar.showDate(seedFor(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int slot = position % PAGES;
        // The slot may already hold the page for another position (a reused page is taken
        // before the old position is let go).
        if (boundPositions[slot] == position) {
            boundPositions[slot] = -1;
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            currentSeed = seedFor(position);
            currentPosition = position;
        }
    }
}
