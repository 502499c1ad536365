/*
 * Exercises the meeting booking form end to end: its defaults, picking a time, choosing a room
 * through the room screen's result, choosing host, recorder and attendees from colleagues and
 * customers, and sending. A sent booking is checked in the store behind standIn.server, so the
 * asserts cover what the server saved, not only what the screen shows. Room results are handed
 * back by hand with receiveResult, in the same form the room screen sets them. The tests also
 * cover the refusals: a booked room, a past start, empty picks, and leaving with a topic typed in.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.MeetingAppointBean;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;

import org.junit.Before;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a meeting (time, room, people, send) and the checks the booking screen makes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AppointmentMeetingActivityTest {
    /**
     * Class-wide rule; its server's store is read after each send.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void signIn() {
        Ui.clearBus();
        StandIn.signIn("13800000001", "abc123");
    }

    /** Opened as the meeting screen's menu opens it: no extras. */
    private static AppointmentMeetingActivity open() {
        // With no extras the form starts a new booking, filled from the signed-in user (see the
        // first assert of booksARoomForTheMeeting).
        return Robolectric.buildActivity(AppointmentMeetingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentMeetingActivity.class)).setup().get();
    }

    /** Picks room 301 (一号会议室) as the room screen answers the booking screen. */
    private static void pickRoom(AppointmentMeetingActivity book) {
        MeetingRoom room = new MeetingRoom();
        room.id = "301";
        room.meetingName = "一号会议室";
        Ui.click(book.findViewById(R.id.ll_apointment));
        shadowOf(book).receiveResult(Ui.started(AppointableMeetingActivity.class), 233, new Intent().putExtra("room", room));
    }

    private static String shown(Calendar c) {
        // The space and newline between day and time match how the start and end labels break over
        // two lines.
        return new SimpleDateFormat("yyyy年MM月dd日 \nHH:mm").format(c.getTime());
    }

    @Test
    public void booksARoomForTheMeeting() throws Exception {
        Calendar hour = Calendar.getInstance();
        AppointmentMeetingActivity book = open();
        // The default start is the next whole hour. For example, 14:20 becomes 15:00 with an end
        // of 16:00, while exactly 14:00 stays 14:00. The end is always one hour later.
        if (hour.get(Calendar.MINUTE) > 0) hour.add(Calendar.HOUR_OF_DAY, 1);
        hour.set(Calendar.MINUTE, 0);
        Calendar next = (Calendar) hour.clone();
        next.add(Calendar.HOUR_OF_DAY, 1);
        // By default the signed-in user is both host and recorder, there is one attendee, and the
        // reminder is at meeting start.
        assertEquals("预约会议 张伟 张伟 1人 会议开始时", Ui.text(book, R.id.toolbar_title) + " " + book.tvHost.getText() + " "
                + book.tvRecorder.getText() + " " + book.tvAttendee.getText() + " " + book.tvRemind.getText());
        assertEquals(shown(hour) + shown(next), book.tvStartTime.getText() + "" + book.tvEndTime.getText());
        assertFalse(book.tvSend.isEnabled());

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        Ui.click(book.tvStartTime);
        Pick.time(start);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
        book.etContent.setText("新品发布会");
        assertFalse(book.tvSend.isEnabled());

        Ui.click(book.findViewById(R.id.ll_apointment));
        Intent appoint = Ui.started(AppointableMeetingActivity.class);
        MeetingAppointBean asked = (MeetingAppointBean) appoint.getSerializableExtra("APPOINT");
        // The bean gives the room screen the attendee count and both times, in "yyyy-MM-dd
        // HH:mm:ss".
        assertEquals("1 " + day + " 10:00:00 " + day + " 11:00:00", asked.num + " " + asked.startTime + " " + asked.endTime);
        // The room screen is built from the exact intent the form started, so it receives the same
        // bean.
        AppointableMeetingActivity rooms = Robolectric.buildActivity(AppointableMeetingActivity.class, appoint).setup().get();
        // Room two appearing after layout is the sign that the room list has loaded.
        StandIn.await(() -> {
            Ui.layout(rooms);
            return Ui.texts(rooms.mRecyclerView).contains("二号会议室");
        });
        Ui.tapInRow(rooms, rooms.mRecyclerView, "一号会议室", R.id.tv_status);
        assertEquals(233, shadowOf(rooms).getResultCode());
        shadowOf(book).receiveResult(appoint, 233, shadowOf(rooms).getResultIntent());
        assertEquals("一号会议室", book.tvRoom.getText().toString());
        assertTrue(book.tvSend.isEnabled());

        Pick.photo(book, book.rvPic);
        Ui.click(book.tvSend);
        StandIn.await(book::isFinishing);
        // The saved meeting is found by its topic. The asserts check that the picture's bytes were
        // stored, plus the saved creator, room, start, content-resource, repeat-reminder and
        // first-attendee ids.
        JsonObject m = standIn.server.store().first("meetings", "meetingContent", "新品发布会");
        assertTrue(standIn.server.store().fileBytes(Store.str(m, "meetingPicId")).length > 0);
        assertEquals("101 301 " + day + " 10:00:00 21 193 101", Store.str(m, "createdBy") + " " + Store.str(m, "meetingRoomId") + " "
                + Store.str(m, "meetingStart") + " " + Store.str(m.getAsJsonObject("meetingContentRes"), "id") + " "
                + Store.str(m, "repeatRemindId") + " " + m.getAsJsonArray("meetingAttendeeList").get(0).getAsJsonObject().get("meetingAttendeeUserId").getAsString());
    }

    @Test
    public void refusesABookedRoomAndAPastStartAndAsksBeforeDroppingTheTopic() {
        AppointmentMeetingActivity book = open();
        book.etContent.setText("周会");
        // The room is picked while the start is still the default, so the room screen accepts it.
        // Only the later time clashes.
        pickRoom(book);
        // the room was free at the first time; 401 holds it at this one
        Ui.click(book.tvStartTime);
        Pick.time(Pick.at(2030, 1, 10, 9, 30));
        Ui.click(book.tvSend);
        StandIn.await(() -> "该会议室已预约".equals(ShadowToast.getTextOfLatestToast()));
        // A clash refused by the server leaves the form open with everything kept.
        assertFalse(book.isFinishing());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Ui.click(book.tvStartTime);
        Pick.time(yesterday);
        // A past start is refused as soon as it is picked, not on send. The start label goes back
        // to its placeholder.
        assertEquals("开始时间不能早于系统时间 请选择", ShadowToast.getTextOfLatestToast() + " " + book.tvStartTime.getText());

        // With a topic typed in, the home button asks before leaving; confirming finishes the
        // form.
        shadowOf(book).clickMenuItem(android.R.id.home);
        AlertDialog giveUp = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.click(giveUp.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(book.isFinishing());
    }

    /** From the 选择接收人 screen just opened: 从外部联系人选择, then one customer of 我的客户 ticked. */
    private static CustomerManageActivity tickCustomer(String name) {
        // This assumes the last opened screen is the MoreChoiceActivity that rl_add or rl_cc just
        // started.
        Ui.click(Ui.open(MoreChoiceActivity.class).findViewById(R.id.tv_customer));
        CustomerManageActivity customers = Ui.open(CustomerManageActivity.class);
        // Fragment 0 of the customer screen holds the user's own customers. The await confirms
        // both customers are listed before one is tapped.
        View mine = customers.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        Ui.awaitTexts(customers, mine, "共2人", "赵敏", "赵敏", "负责人：张伟", "钱进", "钱进", "负责人：张伟");
        Ui.tapRow(customers, mine, name);
        // The screen is returned unconfirmed, so callers can check it before pressing tv_next.
        return customers;
    }

    @Test
    public void picksTheHostAndChecksThePeopleScreens() {
        AppointmentMeetingActivity book = open();
        Ui.click(book.findViewById(R.id.ll_meeting_host));
        AddMeetingPersonActivity host = Ui.open(AddMeetingPersonActivity.class);
        // Type 5 opens the person screen as the host picker, listing the current host.
        assertEquals(5, host.type);
        Ui.awaitTexts(host, host.mRecyclerView, "张伟", "张伟");
        Ui.click(host.findViewById(R.id.rl_add));
        Ui.click(Ui.open(MoreChoiceActivity.class).findViewById(R.id.tv_contact));
        SingleSelectActivity root = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(root, root.findViewById(R.id.rv_contact), "总经办( 1人)", "研发部( 2人)");
        // The contact picker drills down: tapping a department opens a second SingleSelectActivity
        // for its members.
        Ui.tapRow(root, root.findViewById(R.id.rv_contact), "研发部( 2人)");
        SingleSelectActivity rd = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(rd, rd.findViewById(R.id.rv_contact), "移动组( 1人)", "李娜", "李娜");
        Ui.tapRow(rd, rd.findViewById(R.id.rv_contact), "李娜");
        Ui.awaitTexts(host, host.mRecyclerView, "张伟", "张伟", "李娜", "李娜");
        Ui.click(host.tvSure);
        assertTrue(host.isFinishing());
        // Confirming a new host leaves the recorder as it was and raises the attendee count to
        // two, so the host is added to the attendees.
        assertEquals("李娜 张伟 2人", book.tvHost.getText() + " " + book.tvRecorder.getText() + " " + book.tvAttendee.getText());

        Ui.click(book.findViewById(R.id.ll_meeting_recorder));
        AddMeetingPersonActivity recorder = Ui.open(AddMeetingPersonActivity.class);
        // The recorder picker lists only the current recorder. Tapping that row unticks it, so
        // confirming is refused and the picker stays open.
        Ui.tapRow(recorder, recorder.mRecyclerView, "张伟");
        Ui.click(recorder.tvSure);
        assertEquals("请选择会议纪要记录人", ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isFinishing());

        Ui.click(book.findViewById(R.id.ll_meeting_joiner));
        AddMeetingPersonActivity people = Ui.open(AddMeetingPersonActivity.class);
        // The attendee picker's confirm button shows the current count (2). Unticking everything
        // with cbAll makes confirming fail with a toast.
        assertEquals("参会人 确定(2)", Ui.text(people, R.id.toolbar_title) + " " + people.tvSure.getText());
        Ui.click(people.cbAll);
        Ui.click(people.tvSure);
        assertEquals("请选择参与人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void booksAMeetingWithAColleagueAndACustomer() {
        AppointmentMeetingActivity book = open();
        book.etContent.setText("客户座谈");
        Ui.click(book.tvStartTime);
        Pick.time(Pick.at(2030, 2, 11, 10, 0));
        pickRoom(book);

        Ui.click(book.findViewById(R.id.ll_meeting_joiner));
        AddMeetingPersonActivity people = Ui.open(AddMeetingPersonActivity.class);
        Ui.click(people.findViewById(R.id.rl_add));
        Ui.click(tickCustomer("赵敏").findViewById(R.id.tv_next));
        // The customer picked from the external-contacts path joins the attendee list with its own
        // row.
        Ui.awaitTexts(people, people.mRecyclerView, "赵敏", "赵敏");

        Ui.click(people.findViewById(R.id.rl_add));
        Ui.click(Ui.open(MoreChoiceActivity.class).findViewById(R.id.tv_contact));
        MultipleSelectActivity colleagues = Ui.open(MultipleSelectActivity.class);
        View found = colleagues.findViewById(R.id.rv_contact);
        Ui.awaitTexts(colleagues, found, "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        ((android.widget.EditText) colleagues.findViewById(R.id.et_search)).setText("张");
        Ui.awaitTexts(colleagues, found, "张伟", "张伟");
        Ui.tapRow(colleagues, found, "张伟");
        Ui.click(colleagues.findViewById(R.id.tv_next));
        Ui.awaitTexts(people, people.mRecyclerView, "赵敏", "赵敏", "张伟", "张伟");
        Ui.click(people.tvSure);
        assertEquals("张伟 张伟 2人", book.tvHost.getText() + " " + book.tvRecorder.getText() + " " + book.tvAttendee.getText());

        Ui.click(book.tvSend);
        StandIn.await(book::isFinishing);
        JsonObject m = standIn.server.store().first("meetings", "meetingContent", "客户座谈");
        StringBuilder attendees = new StringBuilder();
        for (com.google.gson.JsonElement a : m.getAsJsonArray("meetingAttendeeList")) {
            attendees.append(Store.str(a.getAsJsonObject(), "meetingAttendeeUserName")).append(' ');
        }
        // The saved attendees keep the order they were picked in: the customer, then the
        // colleague.
        assertEquals("赵敏 张伟 ", attendees.toString());
    }

    @Test
    public void aCustomerPickSendsOnlyTheCustomersTickedInIt() {
        Ui.click(open().findViewById(R.id.ll_meeting_joiner));
        AddMeetingPersonActivity people = Ui.open(AddMeetingPersonActivity.class);
        Ui.click(people.findViewById(R.id.rl_add));
        Ui.click(tickCustomer("钱进").findViewById(R.id.tv_next));
        Ui.awaitTexts(people, people.mRecyclerView, "钱进", "钱进");

        // rl_cc opens a second customer pick. Only one customer shows as selected there, so the
        // attendee pick is not carried into the CC pick.
        Ui.click(people.findViewById(R.id.rl_cc));
        CustomerManageActivity cc = tickCustomer("赵敏");
        assertEquals("已选择1人", Ui.text(cc, R.id.tv_select_num));
        Ui.click(cc.findViewById(R.id.tv_next));
        // Only the customer ticked in the CC pick reaches rvCc.
        Ui.awaitTexts(people, people.rvCc, "赵敏", "赵敏");
    }

    @Test
    public void attendeesWithoutTheRecorderAndHostDisableSend() {
        AppointmentMeetingActivity book = open();
        book.etContent.setText("客户回访");
        pickRoom(book);
        assertTrue(book.tvSend.isEnabled());

        Ui.click(book.findViewById(R.id.ll_meeting_joiner));
        AddMeetingPersonActivity people = Ui.open(AddMeetingPersonActivity.class);
        Ui.click(people.findViewById(R.id.rl_add));
        Ui.click(tickCustomer("赵敏").findViewById(R.id.tv_next));
        Ui.awaitTexts(people, people.mRecyclerView, "赵敏", "赵敏");
        Ui.click(people.tvSure);
        // Replacing the attendees with just a customer clears host and recorder back to their
        // placeholders. That switches send off even though topic and room are set.
        assertEquals("请选择主持人 请选择记录人 1人", book.tvHost.getText() + " " + book.tvRecorder.getText() + " " + book.tvAttendee.getText());
        assertFalse(book.tvSend.isEnabled());
    }
}
