package com.talvinor.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.calendar.Utils;
import com.talvinor.calendar.component.CalendarAttr;
import com.talvinor.calendar.component.CalendarViewAdapter;
import com.talvinor.calendar.component.State;
import com.talvinor.calendar.interf.IDayRenderer;
import com.talvinor.calendar.interf.OnSelectDateListener;
import com.talvinor.calendar.model.CalendarDate;
import com.talvinor.calendar.model.Day;

/**
 * One page of the calendar: the month of its seed date in six rows of seven days, or, in week
 * mode, the single week that holds the seed date. Each cell is a copy of the app's day renderer.
 */
public class Calendar extends ViewGroup {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarViewAdapter owner;
    private final CalendarAttr attr;
    private final OnSelectDateListener onSelectDateListener;
    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
    private final Day[] days = new Day[ROWS * COLUMNS];
    private CalendarDate seedDate = new CalendarDate();

    public Calendar(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr attr,
                    IDayRenderer dayRenderer, CalendarViewAdapter owner) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        this.attr = attr;
        this.owner = owner;
        for (int i = 0; i < cells.length; i++) {
            final Day day = new Day();
            days[i] = day;
            cells[i] = dayRenderer.copy();
            cells[i].getView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(day);
                }
            });
            addView(cells[i].getView());
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /**
     * Shows the month (or, in week mode, the week) that holds seed.
     */
    public void showDate(CalendarDate seed) {
        seedDate = seed;
        update();
        requestLayout();
    }

    /**
     * Gives every cell its date and state again and lets it redraw (after a change of selection,
     * of mark data or of mode).
     */
    public void update() {
        boolean week = attr.getCalendarType() == CalendarAttr.CalendarType.WEEK;
        CalendarDate first = week ? seedDate.modifyDay(-Utils.getColumn(seedDate, attr.getWeekArrayType()))
                : firstOfMonth().modifyDay(-Utils.getColumn(firstOfMonth(), attr.getWeekArrayType()));
        CalendarDate selected = owner.getSelectedDate();
        for (int i = 0; i < cells.length; i++) {
            View view = cells[i].getView();
            if (i >= rows() * COLUMNS) {
                view.setVisibility(GONE);
                continue;
            }
            view.setVisibility(VISIBLE);
            CalendarDate date = first.modifyDay(i);
            State state;
            if (!week && !date.isSameMonth(seedDate)) {
                state = i < COLUMNS ? State.PAST_MONTH : State.NEXT_MONTH;
            } else if (date.equals(selected)) {
                state = State.SELECT;
            } else {
                state = State.CURRENT_MONTH;
            }
            days[i].set(date, state);
            cells[i].setDay(days[i]);
            cells[i].refreshContent();
        }
    }

    /**
     * The row (0-5) of the month grid that holds the selected day, or the seed day when the
     * selection lies in another month.
     */
    public int getSelectedRowIndex() {
        CalendarDate selected = owner.getSelectedDate();
        CalendarDate date = seedDate.isSameMonth(selected) ? selected : seedDate;
        return (Utils.getColumn(firstOfMonth(), attr.getWeekArrayType()) + date.day - 1) / COLUMNS;
    }

    /**
     * The day in row rowIndex of this page's month grid to show in week mode: the selected day
     * when it lies in that row, otherwise the row's first day of the month.
     */
    public CalendarDate getDateInRow(int rowIndex) {
        if (getSelectedRowIndex() == rowIndex && seedDate.isSameMonth(owner.getSelectedDate())) {
            return owner.getSelectedDate();
        }
        int day = rowIndex * COLUMNS - Utils.getColumn(firstOfMonth(), attr.getWeekArrayType()) + 1;
        int last = Utils.getMonthDays(seedDate.year, seedDate.month);
        return new CalendarDate(seedDate.year, seedDate.month, Math.max(1, Math.min(day, last)));
    }

    private CalendarDate firstOfMonth() {
        return new CalendarDate(seedDate.year, seedDate.month, 1);
    }

    private int rows() {
        return attr.getCalendarType() == CalendarAttr.CalendarType.WEEK ? 1 : ROWS;
    }

    private void onDayClicked(Day day) {
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
        owner.setSelectedDate(day.getDate());
        onSelectDateListener.onSelectDate(day.getDate());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        int cellHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? cellWidth : MeasureSpec.getSize(heightMeasureSpec) / rows();
        for (int i = 0; i < rows() * COLUMNS; i++) {
            cells[i].getView().measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cellHeight * rows());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < rows() * COLUMNS; i++) {
            View view = cells[i].getView();
            int left = (i % COLUMNS) * view.getMeasuredWidth();
            int top = (i / COLUMNS) * view.getMeasuredHeight();
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }
}
