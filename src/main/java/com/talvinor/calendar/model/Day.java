package com.talvinor.calendar.model;

import com.talvinor.calendar.component.State;

/**
 * One cell of a calendar page: the date it shows and its state on that page.
 */
public class Day {
    private CalendarDate date;
    private State state;

    public void set(CalendarDate date, State state) {
        this.date = date;
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }
}
