/*
 * Drives the leave request form and the leave detail screen under Robolectric, then reads back
 * what the class rule's server stored. Before each test, signIn clears the bus and signs in one
 * account. The form test waits for approval rows before touching the form, and detail() waits for
 * the expected status text before reading anything. The first test walks the form from empty to
 * submitted, checking the date order and a role swap along the way. The second seeds a request
 * through the service, then urges it, revokes it and copies it, in that order, because the copy
 * button shows only on the revoked screen.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.holiday.Approvals;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older leave form and the older leave detail, opened directly: nothing in the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class HolidayActivityTest {
    /**
     * One rule instance serves the whole class, so records written by one test are still in its
     * store when the next test runs.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Expected date strings are built from Y because the form's picked dates fall in
     * Approvals.NEXT_YEAR. If NEXT_YEAR is N, the start reads N-01-05.
     */
    private static final String Y = String.valueOf(Approvals.NEXT_YEAR);

    @Before
    public void signIn() {
        Ui.clearBus();
        StandIn.signIn("13800000001", "abc123");
    }

    /**
     * The activity that owns the view gets Ui.layout before its texts are read. The cast needs the
     * view's context to be an Activity, or it throws ClassCastException.
     */
    private static List<String> texts(View view) {
        Ui.layout((android.app.Activity) view.getContext());
        return Ui.texts(view);
    }

    /**
     * Returns only once the approval list shows at least one text, because the list fills after
     * setup returns and an earlier read would be empty.
     */
    private static HolidayActivity awaitForm(HolidayActivity form) {
        StandIn.await(() -> texts(form.rvApproval).size() > 0);
        return form;
    }

    /**
     * Opens the detail with holiday_type 3 and blocks until the status text equals the given one.
     * The later reads therefore see the loaded record, not blank views.
     */
    private static ApprovalActivity detail(String id, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalActivity.class)
                .putExtra("holiday_id", id).putExtra("holiday_type", 3);
        ApprovalActivity detail = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        StandIn.await(() -> status.equals(detail.tvStatus.getText().toString()));
        Ui.layout(detail);
        return detail;
    }

    @Test
    public void sendsALeaveRequestToTheDefaultApproverOrAnotherOfTheRole() {
        // The approval rows read as the default approver's name twice, followed by the department
        // head role.
        HolidayActivity form = awaitForm(Robolectric.buildActivity(HolidayActivity.class).setup().get());
        assertEquals("请假 [李娜, 李娜, 部门主管]", Ui.text(form, R.id.toolbar_title) + " " + texts(form.rvApproval));
        assertFalse(form.tvSubmit.isEnabled());
        Ui.click(form.llHolidayStart);
        // Month index 0 and day 5 show as -01-05, so the picker's month is zero-based.
        Approvals.pickDate(0, 5);
        Ui.click(form.llHolidayEnd);
        Approvals.pickDate(0, 3);
        // An end on day 3 before a start on day 5 is refused with a toast saying the end can't
        // precede the start. The end text stays at its "please choose" prompt.
        assertEquals("结束时间不能早于开始时间 请选择", ShadowToast.getTextOfLatestToast() + " " + form.tvEndTime.getText());
        Ui.click(form.llHolidayEnd);
        Approvals.pickDate(0, 7);
        form.etContent.setText("家中有事");
        // Days 5 through 7 give a length of 3, so both ends are counted.
        assertEquals(Y + "-01-05 " + Y + "-01-07 3 true", form.tvStartTime.getText() + " " + form.tvEndTime.getText() + " "
                + form.etLength.getText() + " " + form.tvSubmit.isEnabled());
        // Submit is enabled even with no type chosen, so the missing type is caught only on click,
        // by a toast asking for a leave type.
        Ui.click(form.tvSubmit);
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        Ui.click(form.llHolidayType);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("事假", form.tvType.getText().toString());

        // The role picker is built from the intent the form started. The choice made there lands
        // back in the form, which then shows the other role member twice.
        Ui.tapRow(form, form.rvApproval, "部门主管");
        Intent roleIntent = Ui.started(GroupRoleActivity.class);
        GroupRoleActivity role = Robolectric.buildActivity(GroupRoleActivity.class, roleIntent).setup().get();
        assertEquals("请选择部门主管", Ui.text(role, R.id.toolbar_title));
        Ui.awaitTexts(role, role.rvRole, "李娜", "李娜", "张伟", "张伟");
        Ui.tapRow(role, role.rvRole, "张伟");
        assertEquals("[张伟, 张伟, 部门主管]", texts(form.rvApproval).toString());

        Ui.click(form.tvSubmit);
        // Waiting for the form to finish orders the toast check and the store read after the
        // server has answered the submit.
        StandIn.await(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = standIn.server.store().all("holidays");
        // The store keeps records across the class, so the last holidays record is the one just
        // sent.
        JsonObject sent = all.get(all.size() - 1);
        assertEquals("事假 3天 家中有事 张伟", Store.str(sent, "holidaytypeName") + " " + Store.str(sent, "holidayLength") + " "
                + Store.str(sent, "holidayReason") + " " + Store.str(sent.getAsJsonArray("holidayProgessRes").get(0).getAsJsonObject(), "approverUserName"));
        // The start is stored at 00:00 of its day and the end at 23:59 of its day, so three
        // calendar days span the full range.
        assertTrue(Store.str(sent, "holidayStartTime").startsWith(Y + "-01-05 00:00") && Store.str(sent, "holidayEndTime").startsWith(Y + "-01-07 23:59"));
    }

    @Test
    public void theRequesterUrgesRevokesAndCopiesAnOlderLeaveRequest() {
        // Seeds a three-day request of type 21, created by user 101, with 102 as the only approver
        // and no copy recipients. The detail shows type 21 as annual leave.
        String body = "{\"holidayStartTime\":\"2027-01-05 00:00:00\",\"holidayEndTime\":\"2027-01-07 23:59:00\",\"holidayLength\":\"3天\","
                + "\"holidayReason\":\"回乡\",\"holidayType\":\"21\",\"createdBy\":\"101\",\"entId\":\"1\",\"holidayWorkflowCcRes\":[],"
                + "\"holidayWorkflowApproverRes\":[{\"holidayWorkflowApproverId\":\"102\",\"holidayWorkflowApproverName\":\"李娜\"}]}";
        // Blocking on the service call guarantees the id exists before the detail opens.
        String id = String.valueOf(Approvals.service().submitHoliday(body).toBlocking().first().getData());
        ApprovalActivity detail = detail(id, "等待李娜审批");
        assertEquals(Arrays.asList("张伟的请假申请", "年假", "2027年01月05日", "2027年01月07日", "3天", "回乡"), Arrays.asList(Ui.text(detail, R.id.toolbar_title),
                Ui.text(detail, R.id.tv_holiday_type), Ui.text(detail, R.id.tv_start_time), Ui.text(detail, R.id.tv_end_time),
                Ui.text(detail, R.id.tv_holiday_length), Ui.text(detail, R.id.tv_holiday_reason)));
        // While the request waits, the requester's bar offers urge and revoke. These same views
        // later carry other labels, which is why the test reaches them through tvAgree and
        // tvRefuse.
        assertEquals("[催办, 撤销]", Ui.texts(detail.llBottom).toString());
        Ui.click(detail.tvAgree);
        StandIn.await(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        // After urging, the button reads as urged and is disabled, and the store records the urge
        // against the pending approver 102.
        assertEquals("已催办 false", detail.tvAgree.getText() + " " + detail.tvAgree.isEnabled());
        assertEquals("102", Store.str(standIn.server.store().first("approvalUrges", "holidayId", id), "approverId"));

        Ui.click(detail.tvRefuse);
        // Revoking asks for confirmation, and only the positive button leads to the state change
        // and to the screen finishing.
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StandIn.await(detail::isFinishing);
        assertEquals("已撤销", Store.str(standIn.server.store().get("holidays", id), "holidayState"));

        // A fresh detail shows the revoked layout, whose bar holds only the copy-and-start button,
        // reached as tvRefuse.
        ApprovalActivity revoked = detail(id, "已撤销");
        assertEquals("[复制发起]", Ui.texts(revoked.llBottom).toString());
        Ui.click(revoked.tvRefuse);
        HolidayActivity copy = Ui.open(HolidayActivity.class);
        // The copy carries the type, dates, reason and approver into a new form. The length loses
        // its day suffix, so "3天" shows as 3.
        assertEquals("年假 2027-01-05 2027-01-07 3 回乡 [李娜, 李娜]", copy.tvType.getText() + " " + copy.tvStartTime.getText() + " "
                + copy.tvEndTime.getText() + " " + copy.etLength.getText() + " " + copy.etContent.getText() + " " + texts(copy.rvApproval));
    }
}
