/*
 * Tests the attendance punch screen against the checkins and attendanceGroups collections in the
 * server store. Before each test every punch is deleted and group 501's hours go back to 09:00 to
 * 18:00. The first account then signs in, the location and storage permissions are granted, and a
 * GPS fix is placed inside the group's range. Tests move the hours or the fix, seed earlier
 * punches, open the screen and wait for the button label and range text before tapping. The last
 * tests follow a missed-punch correction through the approval form and a second account's approval
 * back to this screen.
 */
package com.talvinor.officeapp.mvp.attendance.activity;

import com.talvinor.officeapp.mvp.holiday.activity.ApprovalContentActivity;

import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.holiday.Approvals;
import com.talvinor.officeapp.mvp.holiday.activity.DynamicApprovalActivity;
import com.talvinor.officeapp.widget.dialog.EarlyLeaveDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attendance screen. The group's duty times are set around the clock so the punch
 * button shows the case under test (00:00 to 23:59 is "late now", 23:59 "before work").
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {
    /**
     * A class rule, so the group and the punches in its store are shared by all tests; reset and
     * the finally blocks put back what tests change.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Today in the yyyy-MM-dd form used by checkinTime and restDates.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void reset() {
        // Deletes every punch by its id, so each test starts with none; the later get(0) and size
        // checks rely on this.
        for (JsonObject p : standIn.server.store().all("checkins")) standIn.server.store().remove("checkins", Store.str(p, "id"));
        // Restores the default hours, because tests change the shared group object.
        duty("09:00", "18:00");
        StandIn.signIn("13800000001", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fix inside the group's range; tests that move to 31.2304,121.4737 are reported as
        // outside it.
        at(30.2745, 120.1552);
    }

    private static JsonObject group() {
        return standIn.server.store().get("attendanceGroups", "501");
    }

    /**
     * Edits the live store object, so the next screen that opens sees the new hours. With 23:59 to
     * 23:59, now is before work; with 00:00 to 23:59, arriving is late and leaving is early; with
     * 00:00 to 00:00, leaving is on time.
     */
    private static void duty(String start, String end) {
        group().addProperty("workStart", start);
        group().addProperty("workEnd", end);
    }

    /** The device's position, from its GPS. */
    private static void at(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled before the fix is posted, which also undoes the test that turns
        // GPS off.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** A punch of 张伟's already made. */
    private static void punch(String day, String checkType, String time, String status) {
        JsonObject p = new JsonObject();
        // checkType 1 is on duty and 2 is off duty, matching the punches the screen creates in the
        // tests below; apply and replacement start at 0.
        for (String[] kv : new String[][]{{"userId", "101"}, {"entId", "1"}, {"checkType", checkType}, {"checkinTime", day + " " + time},
                {"checkinStatus", status}, {"attendanceAddress", "泰尔维诺科技园"}, {"apply", "0"}, {"replacement", "0"}}) {
            p.addProperty(kv[0], kv[1]);
        }
        standIn.server.store().put("checkins", p);
    }

    /** Opened as the approval home opens it (no extras), or a message with its company. */
    private static AttendanceActivity open(String entId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class);
        if (entId != null) intent.putExtra("ent_id", entId);
        return Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
    }

    private static AttendanceActivity awaitButton(AttendanceActivity a, String label) {
        // Waits for both the label and the in-range text, because a tap made while still out of
        // range would only toast.
        StandIn.await(() -> label.equals(a.tvCardDesc.getText().toString()) && a.tvLocationDesc.getText().toString().startsWith("已进入"));
        return a;
    }

    private static List<JsonObject> punches() {
        return standIn.server.store().all("checkins");
    }

    /** Picks yesterday in the date picker the date opens. */
    private static void yesterday(AttendanceActivity a) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        Ui.click(a.tvDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Ui.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The screen opened on yesterday, once it has loaded today. */
    private static AttendanceActivity openYesterday() {
        AttendanceActivity a = open(null);
        StandIn.await(() -> a.tvGroup.getText().length() > 0);
        yesterday(a);
        return a;
    }

    /** Yesterday's late on-duty punch, shown with its 申请补卡 button. */
    private static AttendanceActivity lateYesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        punch(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()), "1", "09:30:00", "迟到");
        AttendanceActivity a = openYesterday();
        // A late 09:30 on-duty punch yesterday turns the update button into 申请补卡, while
        // yesterday's off-duty slot has no punch at all.
        StandIn.await(() -> "申请补卡".equals(a.tvRefreshWorking.getText().toString()) && a.tvRefreshWorking.getVisibility() == View.VISIBLE);
        return a;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view of a dialog fragment the screen shows. */
    private static View dialog(AttendanceActivity a, String tag) {
        // The fragment is found by its tag, earlyLeave for the note dialog and success for the
        // result dialog, and the decor view of its dialog is returned.
        Ui.idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void showsTheDayAPastDayARestDayAndWhoIsOutsideAnyGroup() {
        AttendanceActivity a = open(null);
        // Today, shown with the default 09:00 to 18:00 hours.
        StandIn.await(() -> "考勤组：总部考勤组".equals(a.tvGroup.getText().toString()));
        assertEquals("张伟 上班时间 09:00 下班时间 18:00", a.tvName.getText() + " " + a.tvWorkingTime.getText() + " " + a.tvWorkedTime.getText());
        yesterday(a);
        StandIn.await(() -> a.tvWorkedMark.getVisibility() == View.VISIBLE);
        // Yesterday had no punches, so both marks read 未打卡 and the punch area is gone (8 is
        // View.GONE).
        assertEquals("未打卡 未打卡 8", a.tvWorkingMark.getText() + " " + a.tvWorkedMark.getText() + " " + a.llCard.getVisibility());

        // Listing today in restDates shows the rest panel in place of the attendance block; the
        // finally empties the list again for later tests.
        JsonArray rest = new JsonArray();
        rest.add(TODAY);
        group().add("restDates", rest);
        try {
            AttendanceActivity restDay = open(null);
            StandIn.await(() -> restDay.llRest.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, restDay.rlAttend.getVisibility());
        } finally {
            group().add("restDates", new JsonArray());
        }

        // This account is in no group, so the time fields are blank and no punch area is shown.
        StandIn.signIn("13800000003", "wq2024");
        AttendanceActivity outside = open(null);
        StandIn.await(() -> "未加入考勤组".equals(outside.tvGroup.getText().toString()));
        assertEquals("上班时间 下班时间 8", outside.tvWorkingTime.getText() + " " + outside.tvWorkedTime.getText() + " " + outside.llCard.getVisibility());

        StandIn.signIn("13800000001", "abc123");
        // Company 9 is not this user's, so a toast refuses it and only the outer block stays
        // visible.
        AttendanceActivity otherCompany = open("9");
        StandIn.await(() -> "您不是该企业的员工".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), Arrays.asList(otherCompany.rlAttend.getVisibility(),
                otherCompany.llCard.getVisibility(), otherCompany.tvWorkingMark.getVisibility(), otherCompany.tvWorkedMark.getVisibility()));
    }

    @Test
    public void tellsWhetherTheDeviceIsInsideTheRange() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, opening the screen shows a dialog saying location must be on before
        // punching.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open(null);
        Ui.idle();
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("检测到您的设备还未开启定位服务，无法进行打卡操作"));

        // This fix is outside the range, so tapping the button only toasts and no punch is
        // written.
        at(31.2304, 121.4737);
        AttendanceActivity far = open(null);
        StandIn.await(() -> "未进入考勤范围".equals(far.tvLocationDesc.getText().toString()));
        Ui.click(far.tvCardDesc);
        assertEquals("未进入考勤范围", ShadowToast.getTextOfLatestToast());
        assertEquals(0, punches().size());

        at(30.2745, 120.1552);
        AttendanceActivity near = open(null);
        StandIn.await(() -> "已进入考勤范围：泰尔维诺科技园".equals(near.tvLocationDesc.getText().toString()));
    }

    @Test
    public void punchesInOnTime() {
        // Both hours at 23:59 make now before work, so the label is the plain sign-in.
        duty("23:59", "23:59");
        AttendanceActivity a = awaitButton(open(null), "签到");
        Ui.click(a.tvCardDesc);
        StandIn.await(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject p = punches().get(0);
        // checkinAddress holds the fix as latitude,longitude, while the screen shows the place
        // name of the range.
        assertEquals("1 正常 30.2745,120.1552", Store.str(p, "checkType") + " " + Store.str(p, "checkinStatus") + " " + Store.str(p, "checkinAddress"));
        // substring(11, 16) takes HH:mm out of the yyyy-MM-dd HH:mm:ss punch time.
        assertEquals("打卡时间 " + Store.str(p, "checkinTime").substring(11, 16) + " 泰尔维诺科技园 更新打卡", a.tvWorkingCardTime.getText()
                + " " + a.tvWorkingLocation.getText() + " " + a.tvRefreshWorking.getText());
    }

    @Test
    public void punchesInLateWithANoteAndAPhotoAndShowsThem() throws Exception {
        // A 00:00 start has already passed, so punching in now is late and first asks for a note.
        duty("00:00", "23:59");
        AttendanceActivity a = awaitButton(open(null), "迟到打卡");
        Ui.click(a.tvCardDesc);
        View note = dialog(a, "earlyLeave");
        assertEquals("确定迟到打卡？", text(note, R.id.tv_title));
        Ui.click(note.findViewById(R.id.iv_photo));
        Approvals.pickPhoto(a);
        EarlyLeaveDialog leave = (EarlyLeaveDialog) a.getSupportFragmentManager().findFragmentByTag("earlyLeave");
        // The wait covers the step between picking the photo and the dialog holding an image id,
        // which the punch then stores as imgId.
        StandIn.await(() -> leave.getImg() != null);
        ((EditText) note.findViewById(R.id.et_content)).setText("路上堵车");
        Ui.click(note.findViewById(R.id.tv_submit));
        // Both the punch and the note button appear only after the server replies.
        StandIn.await(() -> punches().size() == 1 && a.tvWatchNote.getVisibility() == View.VISIBLE);
        JsonObject p = punches().get(0);
        assertEquals("1 迟到 路上堵车 " + leave.getImg(), Store.str(p, "checkType") + " " + Store.str(p, "checkinStatus") + " "
                + Store.str(p, "remark") + " " + Store.str(p, "imgId"));
        assertEquals("迟到", a.tvWorkingMark.getText().toString());

        Ui.click(a.tvWatchNote);
        View shown = dialog(a, "earlyLeave");
        // Opened from the note button, the same dialog is read-only: its title is 备注, it holds the
        // saved remark, the submit row is gone (8) and the close button is visible (0).
        assertEquals(Arrays.asList("备注", "路上堵车", "8", "0"), Arrays.asList(text(shown, R.id.tv_title), text(shown, R.id.et_content), "" + shown.findViewById(R.id.ll_bottom).getVisibility(),
                "" + shown.findViewById(R.id.tv_close).getVisibility()));
        Ui.click(shown.findViewById(R.id.iv_photo));
        // The photo opens full screen, with the stored imgId as its only url.
        assertEquals(Arrays.asList(Store.str(p, "imgId")), Ui.started(BigImageActivity.class).getStringArrayListExtra("image_urls"));
    }

    @Test
    public void punchesOutEarlyAndOnTime() {
        // An on-duty punch already exists, so the button is for off duty, and with an end of
        // 23:59, leaving now is early.
        punch(TODAY, "1", "08:00:00", "正常");
        duty("00:00", "23:59");
        AttendanceActivity early = awaitButton(open(null), "早退打卡");
        Ui.click(early.tvCardDesc);
        View note = dialog(early, "earlyLeave");
        assertEquals("确定早退打卡？", text(note, R.id.tv_title));
        Ui.click(note.findViewById(R.id.tv_submit));
        StandIn.await(() -> punches().size() == 2);
        assertEquals("2 早退", Store.str(punches().get(1), "checkType") + " " + Store.str(punches().get(1), "checkinStatus"));
        // After punching out, the punch area hides and a dialog tagged success confirms the
        // sign-out.
        StandIn.await(() -> early.llCard.getVisibility() == View.GONE);
        assertTrue(Ui.texts(dialog(early, "success")).contains("签退成功"));

        // The early punch is removed to free the off-duty slot; with an end of 00:00 already
        // passed, punching out is on time and needs no note.
        standIn.server.store().remove("checkins", Store.str(punches().get(1), "id"));
        duty("00:00", "00:00");
        AttendanceActivity out = awaitButton(open(null), "签退");
        Ui.click(out.tvCardDesc);
        StandIn.await(() -> out.llCard.getVisibility() == View.GONE && punches().size() == 2);
        assertEquals("2 正常", Store.str(punches().get(1), "checkType") + " " + Store.str(punches().get(1), "checkinStatus"));
        // The success dialog shows the HH:mm of the new punch.
        assertTrue(Ui.texts(dialog(out, "success")).contains(Store.str(punches().get(1), "checkinTime").substring(11, 16)));
    }

    @Test
    public void punchingOutWithinTheOffDutyMinuteIsOnTime() throws Exception {
        punch(TODAY, "1", "08:00:00", "正常");
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) Thread.sleep(200);
        duty("00:00", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        AttendanceActivity out = open(null);
        StandIn.await(() -> out.tvLocationDesc.getText().toString().startsWith("已进入"));
        assertEquals("签退", out.tvCardDesc.getText().toString());
        Ui.click(out.tvCardDesc);
        StandIn.await(() -> out.llCard.getVisibility() == View.GONE && punches().size() == 2);
        assertEquals("2 正常", Store.str(punches().get(1), "checkType") + " " + Store.str(punches().get(1), "checkinStatus"));
        // No note dialog is created, unlike the early-leave case.
        assertEquals(null, out.getSupportFragmentManager().findFragmentByTag("earlyLeave"));
    }

    @Test
    public void updatesTodaysPunch() {
        punch(TODAY, "1", "08:00:00", "正常");
        duty("23:59", "23:59");
        // Out of range, even the update button only toasts.
        at(31.2304, 121.4737);
        AttendanceActivity far = open(null);
        StandIn.await(() -> "未进入考勤范围".equals(far.tvLocationDesc.getText().toString()) && far.tvRefreshWorking.getVisibility() == View.VISIBLE);
        Ui.click(far.tvRefreshWorking);
        assertEquals("未进入考勤范围", ShadowToast.getTextOfLatestToast());

        at(30.2745, 120.1552);
        AttendanceActivity a = open(null);
        StandIn.await(() -> a.tvLocationDesc.getText().toString().startsWith("已进入"));
        assertEquals("更新打卡", a.tvRefreshWorking.getText().toString());
        Ui.click(a.tvRefreshWorking);
        // Updating a punch asks for confirmation first.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(confirm.getWindow().getDecorView()).contains("确定更新此次打卡记录吗？"));
        Ui.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject p = punches().get(0);
        // The update keeps the same punch, moves its old time into checkinHistory and writes a new
        // checkinTime, so the count stays at one.
        assertEquals(TODAY + " 08:00:00", Store.str(p, "checkinHistory"));
        assertNotEquals(Store.str(p, "checkinHistory"), Store.str(p, "checkinTime"));
        assertEquals(1, punches().size());
    }

    @Test
    public void appliesForAMissedPunchWhereTheCompanyAllowsIt() {
        AttendanceActivity a = lateYesterday();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        assertEquals("迟到 未打卡", a.tvWorkingMark.getText() + " " + a.tvWorkedMark.getText());
        Ui.click(a.tvRefreshWorking);
        StandIn.await(a::isFinishing);
        Intent form = Ui.started(DynamicApprovalActivity.class);
        ApproveTypeListBean type = (ApproveTypeListBean) form.getSerializableExtra("approve");
        // The form receives approval type 304 and the start of the missed slot, yesterday at
        // 09:00, with month and day not zero-padded.
        assertEquals("304 补卡申请 " + day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH) + " 09:00:00",
                type.id + " " + type.approveName + " " + form.getStringExtra("time"));

        // Setting isDel to 1 on type 304 makes the same tap toast that corrections are not open;
        // the finally restores it for the shared store.
        JsonObject correction = standIn.server.store().get("approveTypes", "304");
        correction.addProperty("isDel", "1");
        try {
            AttendanceActivity closed = openYesterday();
            StandIn.await(() -> closed.tvRefreshWorking.getVisibility() == View.VISIBLE);
            Ui.click(closed.tvRefreshWorking);
            StandIn.await(() -> "公司暂未开放补卡申请功能".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            correction.addProperty("isDel", "0");
        }
    }

    @Test
    public void anAgreedCorrectionShowsThePunchAsPatched() {
        AttendanceActivity a = lateYesterday();
        Ui.click(a.tvRefreshWorking);
        StandIn.await(a::isFinishing);
        DynamicApprovalActivity form = Ui.open(DynamicApprovalActivity.class);
        StandIn.await(() -> {
            Ui.layout(form);
            // Polls until the required reason field appears among the texts of rv_dynamic, since
            // the form's fields arrive after it opens.
            return Ui.texts(form.findViewById(R.id.rv_dynamic)).contains("* 补卡原因");
        });
        EditText reason = Ui.find(form.findViewById(R.id.rv_dynamic), EditText.class, null);
        reason.requestFocus();
        reason.setText("忘记打卡");
        Ui.click(form.findViewById(R.id.tv_submit));
        StandIn.await(form::isFinishing);
        List<JsonObject> requests = standIn.server.store().all("userApproves");
        // The newest request is the last entry in userApproves, and its id opens it for the
        // approver.
        String id = Store.str(requests.get(requests.size() - 1), "id");

        // The second account approves: holiday_type 1 and holiday_id open the detail of this
        // request.
        StandIn.signIn("13800000002", "pass2024");
        ApproveDetailActivity detail = Robolectric.buildActivity(ApproveDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApproveDetailActivity.class).putExtra("holiday_type", 1).putExtra("holiday_id", id)).setup().get();
        StandIn.await(() -> detail.findViewById(R.id.tv_agree).isShown());
        Ui.click(detail.findViewById(R.id.tv_agree));
        ApprovalContentActivity opinion = Ui.open(ApprovalContentActivity.class);
        // tv_change on the opinion screen submits the agreement, after which the screen finishes.
        Ui.click(opinion.findViewById(R.id.tv_change));
        StandIn.await(opinion::isFinishing);

        StandIn.signIn("13800000001", "abc123");
        AttendanceActivity after = openYesterday();
        // Once approved, yesterday's on-duty slot reads as a passed correction, marked normal at
        // the 09:00 start and flagged as updated.
        StandIn.await(() -> "补卡已通过".equals(after.tvWorkingCardTime.getText().toString()));
        assertEquals("正常 09:00 此记录已被更新", after.tvWorkingMark.getText() + " " + after.tvWorkingPatch.getText());
    }
}
