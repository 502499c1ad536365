package com.talvinor.calendar.interf;

import com.talvinor.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    /**
     * A day cell was tapped.
     */
    void onSelectDate(CalendarDate date);

    /**
     * A day of the month before (-1) or after (1) the shown one was tapped; onSelectDate follows.
     */
    void onSelectOtherMonth(int offset);
}
