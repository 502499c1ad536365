package com.talvinor.calendar.component;

/**
 * A day cell's state: a day of the page's month, the selected day, or a day of the month before
 * or after that fills the page's first or last row.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
