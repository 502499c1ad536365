package com.talvinor.calendar.interf;

import android.view.View;

import com.talvinor.calendar.model.Day;

/**
 * Draws one day cell. The calendar makes one copy per cell and hands each its day before every
 * refreshContent().
 */
public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();

    View getView();
}
