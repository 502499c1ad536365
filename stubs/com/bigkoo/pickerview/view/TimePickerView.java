/*
 * Stand-in for the Android-PickerView SDK (com.bigkoo.pickerview), which no package registry
 * serves. A dialog (bottom sheet, or centred with isDialog(true)) built in code over the platform's
 * spinner-style DatePicker and TimePicker (plus a NumberPicker for seconds), showing only the
 * columns of the builder's type, limited to its range, and calling onTimeSelect with the chosen
 * date on confirm. Columns not shown keep the value of the date given to setDate (default: now).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("deprecation") // getCurrentHour & co.: the *Hour/*Minute replacements need API 23
public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar rangeStart, rangeEnd;
    private final Calendar date = Calendar.getInstance();
    private final Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private NumberPicker secondPicker;

    /** Made by TimePickerBuilder.build(); type = shown {year, month, day, hours, minutes, seconds}. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar rangeStart,
                          Calendar rangeEnd, String cancelText, String submitText, boolean dialogStyle) {
        this.listener = listener;
        this.rangeStart = rangeStart == null ? null : (Calendar) rangeStart.clone();
        this.rangeEnd = rangeEnd == null ? null : (Calendar) rangeEnd.clone();
        // The Holo theme gives the spinner (not calendar/clock) style of the platform pickers.
        dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        Context ctx = dialog.getContext();

        LinearLayout pickers = new LinearLayout(ctx);
        pickers.setGravity(Gravity.CENTER);
        if (shown(type, 0) || shown(type, 1) || shown(type, 2)) {
            datePicker = new DatePicker(ctx);
            datePicker.setCalendarViewShown(false);
            datePicker.setSpinnersShown(true);
            if (this.rangeEnd != null) datePicker.setMaxDate(this.rangeEnd.getTimeInMillis());
            if (this.rangeStart != null) datePicker.setMinDate(this.rangeStart.getTimeInMillis());
            showField(datePicker, "year", shown(type, 0));
            showField(datePicker, "month", shown(type, 1));
            showField(datePicker, "day", shown(type, 2));
            pickers.addView(datePicker);
        }
        if (shown(type, 3) || shown(type, 4)) {
            timePicker = new TimePicker(ctx);
            timePicker.setIs24HourView(true);
            showField(timePicker, "hour", shown(type, 3));
            showField(timePicker, "minute", shown(type, 4));
            pickers.addView(timePicker);
        }
        if (shown(type, 5)) {
            secondPicker = new NumberPicker(ctx);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(59);
            pickers.addView(secondPicker);
        }

        TextView cancel = button(ctx, cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = button(ctx, submitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date selected = selected();
                dialog.dismiss();
                if (TimePickerView.this.listener != null) TimePickerView.this.listener.onTimeSelect(selected, v);
            }
        });
        LinearLayout bar = new LinearLayout(ctx);
        bar.addView(cancel);
        bar.addView(new View(ctx), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialogStyle) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setDate(date);
    }

    /** Shows this date (brought into the range) in the columns. */
    public void setDate(Calendar calendar) {
        if (calendar == null) return;
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (datePicker != null) { // the platform picker keeps it within min/max
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        }
        if (secondPicker != null) secondPicker.setValue(date.get(Calendar.SECOND));
    }

    public void show() {
        dialog.show();
    }

    private Date selected() {
        Calendar c = (Calendar) date.clone();
        if (datePicker != null) c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        if (secondPicker != null) c.set(Calendar.SECOND, secondPicker.getValue());
        if (rangeStart != null && c.before(rangeStart)) c = (Calendar) rangeStart.clone();
        if (rangeEnd != null && c.after(rangeEnd)) c = (Calendar) rangeEnd.clone();
        return c.getTime();
    }

    private static boolean shown(boolean[] type, int column) {
        return type == null || (column < type.length && type[column]);
    }

    /** Hides one column (the platform picker's own spinner with that id) when the type leaves it out. */
    private static void showField(ViewGroup picker, String idName, boolean shown) {
        int id = Resources.getSystem().getIdentifier(idName, "id", "android");
        View field = id == 0 ? null : picker.findViewById(id);
        if (field != null) field.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private static TextView button(Context ctx, String text) {
        TextView button = new TextView(ctx);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ctx.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        return button;
    }
}
