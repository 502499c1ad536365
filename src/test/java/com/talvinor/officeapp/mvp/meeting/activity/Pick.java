package com.talvinor.officeapp.mvp.meeting.activity;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;

import me.iwf.photopicker.PhotoPickerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/** The pickers as a user works them: the time picker (the pickerview stand-in) and the photo picker. */
public final class Pick {
    private Pick() {
    }

    /** Sets the time picker shown last to this date and time, and confirms it. */
    @SuppressWarnings("deprecation")
    public static void time(Calendar when) {
        Ui.idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DatePicker date = Ui.find(root, DatePicker.class, null);
        if (date != null) date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        TimePicker time = Ui.find(root, TimePicker.class, null);
        time.setCurrentHour(when.get(Calendar.HOUR_OF_DAY));
        time.setCurrentMinute(when.get(Calendar.MINUTE));
        Ui.click(Ui.find(root, TextView.class, "确定"));
    }

    /** Taps the picture list's "add" cell, picks one photo, and waits for its upload. */
    static void photo(Activity screen, RecyclerView pictures) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.click(Ui.row(screen, pictures, pictures.getAdapter().getItemCount() - 1));
        Ui.pickPhoto(screen, Ui.started(PhotoPickerActivity.class));
        StandIn.await(() -> pictures.getAdapter().getItemCount() == 2);
    }

    /** This date and time (month 1-12), to the minute. */
    public static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
