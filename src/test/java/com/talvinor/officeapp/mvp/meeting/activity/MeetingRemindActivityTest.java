/*
 * Covers the reminder picker in its two modes. Opened from the booking form's reminder row, it
 * picks a lead time and an optional repeat interval and returns both ids with result code 100002.
 * Opened with mark "schedule", it has no confirm button and returns as soon as a row is tapped.
 * booking, remind and sure chain into one round trip: open the form, open the picker once its
 * choices load, confirm, and hand the result back to the form. sure returns the remind id, the
 * repeat id and the form's reminder label as one string.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.MeetingRemind;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reminder picker: a meeting's reminder and repeat, a schedule's reminder. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRemindActivityTest {
    /**
     * Class-wide rule; booking and picksAScheduleReminderOrNone sign in before building screens.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opens the picker from the booking screen's reminder row, once its choices have arrived. */
    /** Signed in, the booking screen as the meeting screen's menu opens it. */
    private static AppointmentMeetingActivity booking() {
        StandIn.signIn("13800000001", "abc123");
        return Robolectric.buildActivity(AppointmentMeetingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentMeetingActivity.class)).setup().get();
    }

    private static MeetingRemindActivity remind(AppointmentMeetingActivity book) {
        // The form opens the picker for a result. The await makes sure all six lead times have
        // loaded before any row is tapped.
        Ui.click(book.findViewById(R.id.ll_remind));
        MeetingRemindActivity remind = Ui.open(MeetingRemindActivity.class);
        Ui.awaitTexts(remind, remind.mRecyclerView, "会议开始时", "提前5分钟", "提前15分钟", "提前30分钟", "提前1小时", "提前1天");
        return remind;
    }

    /** Confirms and hands the result back to the booking screen; returns remind_id and repeat_id. */
    private static String sure(AppointmentMeetingActivity book, MeetingRemindActivity remind) {
        Ui.click(remind.tvSure);
        Intent result = shadowOf(remind).getResultIntent();
        assertEquals(100002, shadowOf(remind).getResultCode());
        // The result goes back through the intent the form started, so the form reads it as it
        // would from the system.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, 100002, result);
        return result.getStringExtra("remind_id") + " " + result.getStringExtra("repeat_id") + " " + book.tvRemind.getText();
    }

    @Test
    public void setsTheMeetingReminderAndItsRepeatOrNone() {
        AppointmentMeetingActivity book = booking();
        MeetingRemindActivity remind = remind(book);
        // The form opens the picker with the current choice (position 1) and its current repeat id
        // 193.
        assertEquals("会前提醒 不提醒 1 193", Ui.text(remind, R.id.toolbar_title) + " " + remind.tvUnRemind.getText() + " "
                + remind.getIntent().getIntExtra("position", -1) + " " + remind.getIntent().getStringExtra("repeat_id"));
        Ui.tapRow(remind, remind.mRecyclerView, "提前15分钟");
        Ui.click(remind.svRepeat);
        assertEquals(View.VISIBLE, remind.rvRepeat.getVisibility());
        // A repeat interval has to be shorter than the lead time. A 15-minute repeat with a
        // 15-minute lead is refused, while 5 minutes is accepted.
        Ui.tapRow(remind, remind.rvRepeat, "每隔15分钟");
        assertEquals("重复提醒时间必须小于会议提醒时间", ShadowToast.getTextOfLatestToast());
        Ui.tapRow(remind, remind.rvRepeat, "每隔5分钟");
        // A 15-minute lead with a 5-minute repeat returns ids 23 and 194, and the form's label
        // becomes the lead time.
        assertEquals("23 194 提前15分钟", sure(book, remind));

        remind = remind(book);
        // Choosing no reminder hides the repeat list, and turning repeat back on is refused with a
        // toast.
        Ui.click(remind.llUnRemind);
        assertEquals(View.GONE, remind.rvRepeat.getVisibility());
        Ui.click(remind.svRepeat);
        assertEquals("该会议已设置为不提醒", ShadowToast.getTextOfLatestToast());
        // With no reminder, the repeat id goes back to 193 and the form's label shows the
        // no-reminder text.
        assertEquals("20 193 不提醒", sure(book, remind));
    }

    private static MeetingRemindActivity schedule(Intent intent) {
        MeetingRemindActivity remind = Robolectric.buildActivity(MeetingRemindActivity.class, intent).setup().get();
        Ui.awaitTexts(remind, remind.mRecyclerView, "日程开始时", "提前5分钟", "提前15分钟", "提前30分钟", "提前1小时", "提前1天");
        return remind;
    }

    @Test
    public void picksAScheduleReminderOrNone() {
        StandIn.signIn("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingRemindActivity.class);
        // The "schedule" mark changes the titles and hides tvSure. A tap sets the result and
        // finishes at once.
        intent.putExtra("mark", "schedule");
        intent.putExtra("position", 0);
        MeetingRemindActivity remind = schedule(intent);
        assertEquals("提醒 不提醒", Ui.text(remind, R.id.toolbar_title) + " " + remind.tvUnRemind.getText());
        assertEquals(View.GONE, remind.tvSure.getVisibility());
        Ui.tapRow(remind, remind.mRecyclerView, "提前15分钟");
        Intent result = shadowOf(remind).getResultIntent();
        // In schedule mode remind_id is an int extra, and the chosen MeetingRemind is returned
        // along with it.
        assertEquals("3 提前15分钟", result.getIntExtra("remind_id", -1) + " " + ((MeetingRemind) result.getSerializableExtra("remind")).ruleName);
        assertTrue(remind.isFinishing());

        remind = schedule(intent);
        Ui.click(remind.llUnRemind);
        // Choosing no reminder returns 0 as the remind_id.
        assertEquals(0, shadowOf(remind).getResultIntent().getIntExtra("remind_id", -1));
    }

    @Test
    public void switchingTheRepeatOffDropsThePickedInterval() {
        AppointmentMeetingActivity book = booking();
        MeetingRemindActivity remind = remind(book);
        Ui.tapRow(remind, remind.mRecyclerView, "提前15分钟");
        Ui.click(remind.svRepeat);
        Ui.tapRow(remind, remind.rvRepeat, "每隔5分钟");
        // Turning repeat off after choosing an interval hides the list. The returned repeat id
        // falls back to 193, while the lead-time id 23 stays.
        Ui.click(remind.svRepeat);
        assertEquals(View.GONE, remind.rvRepeat.getVisibility());
        assertEquals("23 193 提前15分钟", sure(book, remind));
    }
}
