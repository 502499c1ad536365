/*
 * Drives the room-choice step of booking through Robolectric. It opens AppointableMeetingActivity
 * with a MeetingAppointBean holding a head count and a one-hour slot, then reads each screen's
 * rows back as one compact string and compares it with the expected marks. The first test goes on
 * to the all-rooms screen, switches it between the status list and a per-room day timeline, picks
 * a day in the date dialog, and switches back. The second test covers the empty view shown when no
 * room fits the head count. rows and awaitRows serve both tests.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.MeetingAppointBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The booking's room step: the bookable rooms, all rooms with their marks, and a day's timeline. */
@RunWith(RobolectricTestRunner.class)
public class AppointableMeetingActivityTest {
    /**
     * Class-wide rule shared by both tests; open signs in through StandIn before any screen is
     * built.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opened as the booking screen's room row opens it. */
    private static AppointableMeetingActivity open(String people) {
        // Sign-in has to come first, because setup() takes the activity through create, start and
        // resume straight away.
        StandIn.signIn("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointableMeetingActivity.class);
        // The activity reads the bean under the "APPOINT" key. Only the head count varies between
        // tests: "3" finds rooms, while "40" fits none and leaves the list empty.
        intent.putExtra("APPOINT", new MeetingAppointBean(people, "2030-01-10 09:00:00", "2030-01-10 10:00:00"));
        return Robolectric.buildActivity(AppointableMeetingActivity.class, intent).setup().get();
    }

    /** "name:mark" of each room row, or "name:date:bookedHours|none" of each timeline row (on a tall screen, to show them all). */
    private static String rows(Activity screen, View list) {
        Ui.idle();
        View root = screen.getWindow().getDecorView();
        // Laying the window out 4000 pixels tall makes the RecyclerView bind every row. At normal
        // height, getChildCount would count only the rows on screen, and the string would come out
        // short.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        StringBuilder shown = new StringBuilder();
        RecyclerView rows = Ui.recycler(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.append(((TextView) row.findViewById(R.id.tv_name)).getText());
            RecyclerView hours = (RecyclerView) row.findViewById(R.id.rv_date);
            // A row without rv_date is a room-status row ("name:mark"); a row with it is a
            // timeline row. This lets one helper read both layouts the all-rooms screen switches
            // between.
            if (hours == null) {
                shown.append(':').append(((TextView) row.findViewById(R.id.tv_status)).getText());
            } else {
                shown.append(':').append(((TextView) row.findViewById(R.id.tv_date)).getText()).append(':');
                // A hidden hour list writes "none". An hour is counted only where its view_line
                // shows, so a 9:00–10:00 booking yields "9:00|10:00|".
                if (hours.getVisibility() != View.VISIBLE) shown.append("none");
                for (int h = 0; h < hours.getChildCount(); h++) {
                    View hour = hours.getChildAt(h);
                    if (hour.findViewById(R.id.view_line).getVisibility() == View.VISIBLE) shown.append(((TextView) hour.findViewById(R.id.tv_time)).getText()).append('|');
                }
            }
            shown.append(' ');
        }
        // trim drops the space after the last row, so an empty list gives "".
        return shown.toString().trim();
    }

    private static void awaitRows(Activity screen, View list, String expected) {
        try {
            // Polls until the rows match. On timeout the rows are read once more and compared with
            // assertEquals, so the failure message shows both strings.
            StandIn.await(() -> expected.equals(rows(screen, list)));
        } catch (AssertionError e) {
            assertEquals(expected, rows(screen, list));
        }
    }

    @Test
    public void listsTheRoomsForTheMeetingAndAllRoomsWithTheDaysBookings() {
        AppointableMeetingActivity rooms = open("3");
        awaitRows(rooms, rooms.mRecyclerView, "一号会议室:已预约 二号会议室:可预约");
        // Row 1 is flattened into all its texts in view order: name, tag, mark, then each label
        // with its value.
        assertEquals("[二号会议室, 限定, 可预约, 容纳人数, 1-6人, 会议设备, 开放时间, 无限制, 使用时长, 无限制, 位置, 3楼西侧, 使用权限, 张伟]",
                Ui.texts(Ui.row(rooms, Ui.recycler(rooms.mRecyclerView), 1)).toString());
        assertFalse(Ui.row(rooms, Ui.recycler(rooms.mRecyclerView), 0).findViewById(R.id.tv_status).isEnabled());

        Ui.click(rooms.tvAll);
        AllMeetingRoomActivityActivity all = Ui.open(AllMeetingRoomActivityActivity.class);
        // The all-rooms list adds the large room, marked as not fitting the head count instead of
        // being left out.
        awaitRows(all, all.mRecyclerView, "一号会议室:已预约 二号会议室:可预约 大会议室:人数不符");
        Ui.click(all.tvChange);
        // The expected date is formatted with the same pattern the timeline header shows. The
        // timeline opens on the current day, where nothing is booked, so every row ends in "none".
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        awaitRows(all, all.mRecyclerView, "一号会议室:" + today + ":none 二号会议室:" + today + ":none 大会议室:" + today + ":none");
        assertEquals("返回列表", all.tvChange.getText().toString());

        // Tapping a row's date opens a DatePickerDialog. Months are zero-based there, so 0 is
        // January, which puts the picker on the booked slot's day. Only room one then shows its
        // booked hours.
        Ui.click(Ui.row(all, Ui.recycler(all.mRecyclerView), 0).findViewById(R.id.tv_date));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2030, 0, 10);
        Ui.click(day.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRows(all, all.mRecyclerView, "一号会议室:2030年01月10日:9:00|10:00| 二号会议室:2030年01月10日:none 大会议室:2030年01月10日:none");

        // A second tap on tvChange goes back to the status list with the same marks as before.
        Ui.click(all.tvChange);
        awaitRows(all, all.mRecyclerView, "一号会议室:已预约 二号会议室:可预约 大会议室:人数不符");
    }

    @Test
    public void noFittingRoomOffersToChangeTheMeetingOrSeeAllRooms() {
        AppointableMeetingActivity rooms = open("40");
        // Forty people fit no room, so the list shows its empty view with a message and two
        // actions.
        Ui.awaitTexts(rooms, rooms.mRecyclerView, "该时间段暂无可预约的会议室", "修改会议信息", "查看所有会议室");
        Ui.click(rooms.mRecyclerView.getEmptyView().findViewById(R.id.tv_all_meeting_room));
        // The all-rooms action passes the same bean on, so the head count reaches that screen.
        assertEquals("40", ((MeetingAppointBean) Ui.started(AllMeetingRoomActivityActivity.class).getSerializableExtra("APPOINT")).num);
        // The change-meeting action just finishes this screen, which leads back to the booking
        // form.
        Ui.click(rooms.mRecyclerView.getEmptyView().findViewById(R.id.tv_change_meeting_info));
        assertTrue(rooms.isFinishing());
    }
}
