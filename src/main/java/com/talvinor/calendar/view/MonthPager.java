package com.talvinor.calendar.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.talvinor.calendar.component.CalendarAttr;
import com.talvinor.calendar.component.CalendarViewAdapter;

import java.util.ArrayList;

/**
 * The pager of calendar pages: swiping moves a month (week mode: a week). It is setViewHeight()
 * tall, six rows of days, and one row tall in week mode.
 */
public class MonthPager extends ViewPager {
    /**
     * The position of the page that shows today when the calendar starts.
     */
    public static final int CURRENT_DAY_INDEX = 1000;
    private static final int ROWS = 6;

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCellHeight() {
        return viewHeight / ROWS;
    }

    /**
     * The row (0-5) of the shown month that holds the selected day.
     */
    public int getRowIndex() {
        if (!(getAdapter() instanceof CalendarViewAdapter)) {
            return 0;
        }
        ArrayList<Calendar> pagers = ((CalendarViewAdapter) getAdapter()).getPagers();
        return pagers.get(getCurrentItem() % pagers.size()).getSelectedRowIndex();
    }

    /**
     * Moves offset pages: -1 to the month (week) before, 1 to the one after.
     */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter instanceof CalendarViewAdapter) {
            ((CalendarViewAdapter) adapter).attach(this);
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            boolean week = getAdapter() instanceof CalendarViewAdapter
                    && ((CalendarViewAdapter) getAdapter()).getCalendarType() == CalendarAttr.CalendarType.WEEK;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(week ? getCellHeight() : viewHeight,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
