package com.talvinor.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvinor.calendar.component.State;
import com.talvinor.calendar.interf.IDayRenderer;
import com.talvinor.calendar.model.Day;

/**
 * A day cell built from a layout. Subclasses fill the layout's views from {@link #day} in
 * refreshContent() and return a new instance of themselves from copy().
 */
public class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
    }

    /**
     * Marks the cell selected (for state-list drawables) and redraws it.
     */
    @Override
    public void refreshContent() {
        setSelected(day != null && day.getState() == State.SELECT);
        invalidate();
    }

    @Override
    public IDayRenderer copy() {
        return new DayView(context, layoutResource);
    }

    @Override
    public View getView() {
        return this;
    }
}
