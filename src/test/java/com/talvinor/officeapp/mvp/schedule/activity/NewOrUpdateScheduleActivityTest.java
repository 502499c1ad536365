/*
 * Tests NewOrUpdateScheduleActivity opened with no extras, as when adding an entry, with the
 * zh-rCN qualifier so date and weekday labels are Chinese. Each test signs in, builds the screen
 * with open, fills its public views, saves through tvAdd, and reads the record back from the
 * server store's calendars collection with stored. Expected labels are built from the current date
 * with format, so the checks hold on whatever day the test runs. The three tests cover a timed
 * entry set through the start picker, an all-day entry whose reminder is picked on
 * MeetingRemindActivity, and the save button's enabling, a refused save and the discard prompt.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.meeting.activity.MeetingRemindActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new schedule entry, as the Schedule tab's "+" menu opens the screen (editing is in ScheduleDetailActivityTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NewOrUpdateScheduleActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * An explicit intent without extras puts the screen in add mode, as the tab's "+" menu does.
     */
    private NewOrUpdateScheduleActivity open() {
        return Robolectric.buildActivity(NewOrUpdateScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewOrUpdateScheduleActivity.class)).setup().get();
    }

    /**
     * Finds the entry by its content field, spelled carlendarContent in the store; the
     * refused-save test expects null when nothing was saved.
     */
    private static JsonObject stored(String content) {
        return standIn.server.store().first("calendars", "carlendarContent", content);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    @Test
    public void savesATimedEntryWhoseEndFollowsAPickedStart() {
        StandIn.signIn("13800000001", "abc123");
        NewOrUpdateScheduleActivity add = open();
        assertEquals("日程", Ui.text(add, R.id.toolbar_title));
        add.etContent.setText("季度复盘");
        add.etNote.setText("带上数据");

        Ui.click(add.tvStart);
        // The picker dialog's content has a first child whose second child holds the DatePicker at
        // index 0 and the TimePicker at index 1; this path depends on that layout.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        ViewGroup columns = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        Calendar day = Calendar.getInstance();
        // Two days ahead keeps the picked start in the future.
        day.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePicker) columns.getChildAt(0)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) columns.getChildAt(1)).setCurrentHour(10);
        ((TimePicker) columns.getChildAt(1)).setCurrentMinute(0);
        // Child 2 of the dialog's first row is the control that confirms the picked time.
        Ui.click(((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(2));
        // Start and end labels put a newline between the date and the time.
        assertEquals(format(day.getTime(), "yyyy年MM月dd日 \n10:00"), add.tvStart.getText().toString());
        // The end follows the picked start by one hour: a start of 10:00 gives an end of 11:00.
        assertEquals(format(day.getTime(), "yyyy年MM月dd日 \n11:00"), add.tvEnd.getText().toString());
        assertEquals("提前1小时", add.tvRemind.getText().toString());

        // Tapping tvAdd saves; the screen finishes once the reply arrives.
        Ui.click(add.tvAdd);
        StandIn.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject entry = stored("季度复盘");
        assertEquals(format(day.getTime(), "yyyy-MM-dd 10:00"), Store.str(entry, "carlendarStart").substring(0, 16));
        assertEquals(format(day.getTime(), "yyyy-MM-dd 11:00"), Store.str(entry, "carlendarEnd").substring(0, 16));
        // The one-hour reminder is stored as code "5", and createdBy 101 and entId 1 come from the
        // signed-in account.
        assertEquals("带上数据 5 101 1", Store.str(entry, "carlendarNote") + " " + Store.str(entry, "carlendarRemind")
                + " " + Store.str(entry, "createdBy") + " " + Store.str(entry, "entId"));
        // isThroughout is stored only once the all-day switch has been touched.
        assertNull(Store.str(entry, "isThroughout")); // left out until the switch is touched
    }

    @Test
    public void savesAnAllDayEntryWithTheChosenReminder() {
        StandIn.signIn("13800000001", "abc123");
        // 3600000 ms is one hour, so end matches the default end one hour after now.
        Date today = new Date(), end = new Date(today.getTime() + 3600000L); // all-day snaps now and now + 1 h
        NewOrUpdateScheduleActivity add = open();
        add.etContent.setText("团建");
        Ui.click(add.switchAllDay);
        // With all-day on, the labels show the date and the weekday instead of a time.
        assertEquals(format(today, "yyyy年MM月dd日 \nEEEE"), add.tvStart.getText().toString());
        Calendar c = Calendar.getInstance();
        c.setTime(end);
        // The end label is built from 星期 plus a weekday character: DAY_OF_WEEK runs from 1 for
        // Sunday, so 1 picks index 0, 日, and 7 picks 六.
        assertEquals(format(end, "yyyy年MM月dd日 \n星期") + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1), add.tvEnd.getText().toString());

        Ui.click(add.findViewById(R.id.ll_remind));
        Intent pick = Ui.started(MeetingRemindActivity.class);
        // The reminder screen receives mark "schedule" and position 5, the current reminder code.
        assertEquals("schedule 5", pick.getStringExtra("mark") + " " + pick.getIntExtra("position", -1));
        MeetingRemindActivity remind = Robolectric.buildActivity(MeetingRemindActivity.class, pick).setup().get();
        android.view.View list = remind.findViewById(R.id.recyclerview);
        // The options load asynchronously, so layout is repeated inside the poll until the wanted
        // row is drawn.
        StandIn.await(() -> {
            Ui.layout(remind);
            return Ui.texts(list).contains("提前15分钟");
        });
        Ui.tapRow(remind, list, "提前15分钟");
        // Robolectric does not route the result back by itself; receiveResult hands the reminder
        // screen's result code and intent to the add screen.
        shadowOf(add).receiveResult(pick, shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
        assertEquals("提前15分钟", add.tvRemind.getText().toString());

        Ui.click(add.tvAdd);
        StandIn.await(add::isFinishing);
        JsonObject entry = stored("团建");
        // An all-day entry stores 00:00:00 on its start day and 23:59:59 on its end day with
        // isThroughout "1", and the 15-minute reminder is stored as code "3".
        assertEquals(format(today, "yyyy-MM-dd 00:00:00 ") + format(end, "yyyy-MM-dd 23:59:59 1 3"),
                Store.str(entry, "carlendarStart") + " " + Store.str(entry, "carlendarEnd") + " "
                        + Store.str(entry, "isThroughout") + " " + Store.str(entry, "carlendarRemind"));
    }

    @Test
    public void needsContentReportsAFailedSaveAndAsksBeforeDiscarding() {
        // The account's entId is set to "9"; the save below is expected to fail with it.
        StandIn.signIn("13800000001", "abc123").entId = "9";
        NewOrUpdateScheduleActivity add = open();
        // The add button stays disabled while the content is empty or only spaces.
        assertFalse(add.tvAdd.isEnabled());
        add.etContent.setText("   ");
        assertFalse(add.tvAdd.isEnabled());
        // With no content, home closes the screen at once without asking.
        shadowOf(add).clickMenuItem(android.R.id.home);
        assertTrue(add.isFinishing());

        add = open();
        add.etContent.setText("无权公司的日程");
        assertTrue(add.tvAdd.isEnabled());
        Ui.click(add.tvAdd);
        // The failure toast is polled because the reply arrives later.
        StandIn.await(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save keeps the screen open with its input, and nothing is stored.
        assertFalse(add.isFinishing());
        assertNull(stored("无权公司的日程"));

        // Once content exists, home asks before discarding: the negative button keeps editing and
        // the positive one closes the screen.
        shadowOf(add).clickMenuItem(android.R.id.home);
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要放弃编辑？若放弃，已输入的内容不会保存。", ((android.widget.TextView) discard.findViewById(android.R.id.message)).getText().toString());
        Ui.click(discard.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(add.isFinishing());
        shadowOf(add).clickMenuItem(android.R.id.home);
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(add.isFinishing());
    }
}
