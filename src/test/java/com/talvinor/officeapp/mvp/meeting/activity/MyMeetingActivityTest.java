/*
 * Tests the meeting detail screen and what its creator can do from the menu: edit, sign in,
 * cancel, extend and end early, plus adding minutes. Most tests work on a fresh copy of the stored
 * meeting 401, made by meeting with a chosen state and day, so fixtures are never changed. Each
 * test gives its copy a different day. open waits until the detail has loaded. menu taps an entry
 * of the creator's popup, and confirm accepts the latest dialog. Results are checked on the screen
 * and in the store behind standIn.server.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.widget.CustomPopWindow;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** View, edit, sign in, cancel, extend, end, minutes: the meeting detail and its creator's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MyMeetingActivityTest {
    /**
     * Class-wide rule whose server store is read and written throughout.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private static Store store() {
        return standIn.server.store();
    }

    /** A copy of meeting 401 (by 张伟, room 301, recorder 张伟, CC 李娜) in this state, on its own day. */
    private static String meeting(String state, String day) {
        // Replacing the date everywhere in the JSON moves start, end and any other timestamp of
        // the copy onto the new day together.
        String copy = store().get("meetings", "401").toString().replace("2030-01-10", day);
        JsonObject m = new JsonParser().parse(copy).getAsJsonObject();
        // Without its id, put stores the copy as a new meeting and returns it with the new id.
        m.remove("id");
        m.addProperty("meetingState", state);
        return store().put("meetings", m).get("id").getAsString();
    }

    /** Opened as a row of the meeting list opens it, once the detail has arrived. */
    private static MyMeetingActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMeetingActivity.class);
        intent.putExtra("meeting_id", id);
        MyMeetingActivity screen = Robolectric.buildActivity(MyMeetingActivity.class, intent).setup().get();
        // A non-empty status label is the sign that the detail has arrived from the server.
        StandIn.await(() -> screen.tvStatus.getText().length() > 0);
        return screen;
    }

    /** Taps an entry of the creator's menu. */
    private static void menu(MyMeetingActivity screen, int id) throws Exception {
        Ui.click(screen.ivAll);
        // mPop is private and exists only once ivAll has been tapped, so it is read by reflection
        // after the click.
        Field pop = MyMeetingActivity.class.getDeclaredField("mPop");
        pop.setAccessible(true);
        Ui.click(((CustomPopWindow) pop.get(screen)).getPopupWindow().getContentView().findViewById(id));
    }

    private static void confirm() {
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String state(String id) {
        return Store.str(store().get("meetings", id), "meetingState");
    }

    @Test
    public void showsTheMeetingAndItsMinutes() {
        StandIn.signIn("13800000001", "abc123");
        MyMeetingActivity screen = open("401");
        // Every text of the window is joined in view order, then the screen title is cut from the
        // front.
        assertEquals("季度总结会 未开始 时间：01月10日 星期四 09:00 - 10:00 地点：一号会议室 发起人：张伟 主持人：张伟 记录人：张伟 参会人：张伟和李娜等2人",
                String.join(" ", Ui.texts(screen.findViewById(R.id.tv_title).getRootView())).replaceFirst("^会议详情 ", ""));
        assertEquals(View.VISIBLE, screen.ivAll.getVisibility());
        // For a meeting that has not started, the creator sees the menu and no minutes section.
        assertEquals(View.GONE, screen.llRecord.getVisibility());

        MyMeetingActivity ended = open("403");
        assertEquals("参会人：李娜和张伟等2人 已结束", ended.tvAttendee.getText() + " " + ended.tvStatus.getText());
        // An ended meeting lists its minutes with their short date, and shows neither the menu nor
        // add-minutes to this user.
        Ui.awaitTexts(ended, ended.rvRecord, "1.确定了第一期的需求范围", "01-03");
        assertEquals(View.GONE, ended.ivAll.getVisibility());
        assertEquals(View.GONE, ended.tvAddRecord.getVisibility());

        // Signing in as the second account within the same test changes what the next screens
        // show.
        StandIn.signIn("13800000002", "pass2024");
        assertEquals(View.GONE, open("401").ivAll.getVisibility());
        assertEquals(View.VISIBLE, open("403").tvAddRecord.getVisibility());
    }

    @Test
    public void theCreatorEditsTheTopic() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("0", "2030-02-01");
        menu(open(id), R.id.tv_update);
        AppointmentMeetingActivity edit = Ui.open(AppointmentMeetingActivity.class);
        // The form opens in edit mode, filled from the meeting, with the send button relabelled.
        assertEquals("季度总结会 修改 一号会议室 2人", edit.etContent.getText() + " " + edit.tvSend.getText() + " " + edit.tvRoom.getText() + " " + edit.tvAttendee.getText());
        edit.etContent.setText("年度总结会");
        Ui.click(edit.tvSend);
        StandIn.await(edit::isFinishing);
        assertEquals("年度总结会", Store.str(store().get("meetings", id), "meetingContent"));

        // one whose start has passed unsigned is refused before sending
        menu(open(meeting("0", "2025-02-01")), R.id.tv_update);
        AppointmentMeetingActivity late = Ui.open(AppointmentMeetingActivity.class);
        Ui.click(late.tvSend);
        // For an edit, the past-start check runs on send rather than on pick, and it resets the
        // start label to its placeholder.
        assertEquals("开始时间不能早于系统时间 请选择", ShadowToast.getTextOfLatestToast() + " " + late.tvStartTime.getText());
        assertFalse(late.isFinishing());
    }

    @Test
    public void signingInStartsTheMeeting() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("0", "2030-02-02");
        MyMeetingActivity screen = open(id);
        menu(screen, R.id.tv_sign);
        confirm();
        StandIn.await(() -> "进行中".equals(screen.tvStatus.getText().toString()));
        // Signing in moves the stored state from "0" to "1" and shows add-minutes.
        assertEquals("1", state(id));
        assertEquals(View.VISIBLE, screen.tvAddRecord.getVisibility());
    }

    @Test
    public void cancellingNeedsAReason() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("0", "2030-02-03");
        MyMeetingActivity screen = open(id);
        menu(screen, R.id.tv_cancel);
        // An empty reason is refused and the dialog stays open.
        Ui.tapInDialog(R.id.tv_sure);
        StandIn.await(() -> "请输入取消原因".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(" 客户临时有事 ");
        Ui.tapInDialog(R.id.tv_sure);
        StandIn.await(() -> "已取消".equals(screen.tvStatus.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The reason is stored without the spaces it was typed with, and the state becomes "3".
        assertEquals("3 客户临时有事", state(id) + " " + Store.str(store().get("meetings", id), "cancellationContent"));
    }

    @Test
    public void extendingMovesTheEndUnlessTheRoomForbidsIt() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("1", "2030-02-04");
        MyMeetingActivity screen = open(id);
        menu(screen, R.id.tv_delay);
        Pick.time(Pick.at(2030, 2, 4, 11, 30));
        StandIn.await(() -> screen.tvTime.getText().toString().endsWith("11:30"));
        // The extension is stored as extendedTime with seconds, and the toast names creator, room
        // and the new end.
        assertEquals("2030-02-04 11:30:00", Store.str(store().get("meetings", id), "extendedTime"));
        assertEquals("张伟预约的会议室一号会议室已延迟会议到11:30", ShadowToast.getTextOfLatestToast());

        menu(screen, R.id.tv_delay);
        // A second extension has to be later than the current end, now 11:30, so 11:00 is refused.
        Pick.time(Pick.at(2030, 2, 4, 11, 0));
        StandIn.await(() -> "延长后的时间须晚于11:30".equals(ShadowToast.getTextOfLatestToast()));

        // For meeting 402 the refusal comes straight from the menu tap, before any time picker
        // opens.
        menu(open("402"), R.id.tv_delay);
        assertEquals("该会议室不可以延长", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endingTheMeetingEarly() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("1", "2030-02-05");
        MyMeetingActivity screen = open(id);
        menu(screen, R.id.tv_finish);
        // Ending early asks first. Confirming stores state "2" and hides the creator's menu.
        assertEquals("确定要提早结束会议吗？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        StandIn.await(() -> "2".equals(state(id)));
        StandIn.await(() -> "已结束".equals(screen.tvStatus.getText().toString()));
        assertEquals("张伟预约的会议室一号会议室已提前结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.ivAll.getVisibility());
    }

    @Test
    public void theRecorderAddsMinutes() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("1", "2030-02-06");
        Ui.click(open(id).tvAddRecord);
        AddMeetingRecordActivity record = Ui.open(AddMeetingRecordActivity.class);
        // tvNum shows one person, and confirm stays off until there is content.
        assertEquals("1人", record.tvNum.getText().toString());
        assertFalse(record.tvSure.isEnabled());
        Pick.photo(record, record.rvPic);
        // Row 1 comes after the one picture already added; tapping it is refused because only one
        // picture is allowed.
        Ui.click(Ui.row(record, record.rvPic, 1));
        assertEquals("最多添加1张图片", ShadowToast.getTextOfLatestToast());

        record.etContent.setText("下季度目标已分解到人");
        Ui.click(record.tvSure);
        StandIn.await(record::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject minute = store().get("meetings", id).getAsJsonArray("meetingMinutesResList").get(0).getAsJsonObject();
        // The minutes copy the meeting's CC list, and the picture id points at stored bytes.
        assertEquals("下季度目标已分解到人 [{\"ccUserId\":\"102\",\"ccUserName\":\"李娜\"}]",
                Store.str(minute, "meetingMinutesContent") + " " + minute.get("meetingMinutesCcResList"));
        String picture = Store.str(minute, "meetingMinutesPicId");
        assertTrue(store().fileBytes(picture).length > 0);

        // the detail shows the minutes' picture, which opens full screen
        MyMeetingActivity again = open(id);
        StandIn.await(() -> again.rvPic.getAdapter().getItemCount() == 1);
        Ui.click(Ui.row(again, again.rvPic, 0));
        // The picture row opens the full-screen viewer with the stored picture id as its only url.
        assertEquals("[" + picture + "]", Ui.started(BigImageActivity.class).getStringArrayListExtra("image_urls").toString());

        // a meeting not yet started: the server refuses, the screen stays
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeetingRecordActivity.class);
        // The record screen is built directly from meeting 401 parsed into a MeetingBean. That
        // meeting has not started, so the refusal comes from the server.
        intent.putExtra("meeting", new Gson().fromJson(store().get("meetings", "401"), MeetingBean.class));
        AddMeetingRecordActivity early = Robolectric.buildActivity(AddMeetingRecordActivity.class, intent).setup().get();
        early.etContent.setText("提前记录");
        Ui.click(early.tvSure);
        StandIn.await(() -> "会议未开始，不能添加纪要".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(early.isFinishing());
    }

    @Test
    public void endingEarlyAMeetingWhoseRoomIsGone() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = meeting("1", "2030-02-07");
        try {
            // The copy is pointed at room id 399. After ending early, the toast names the creator
            // but no room.
            store().get("meetings", id).addProperty("meetingRoomId", "399");
            MyMeetingActivity screen = open(id);
            menu(screen, R.id.tv_finish);
            confirm();
            StandIn.await(() -> "2".equals(state(id)));
            StandIn.await(() -> "张伟预约的会议室已提前结束".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("已结束", screen.tvStatus.getText().toString());
        } finally {
            // The copy is removed even when an assert fails.
            store().remove("meetings", id);
        }
    }
}
