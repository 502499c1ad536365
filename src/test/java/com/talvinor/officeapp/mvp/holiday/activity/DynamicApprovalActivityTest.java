/*
 * Robolectric tests of DynamicApprovalActivity, the form built from an approval type's controls.
 * Each test opens it with an ApproveTypeListBean and fills rows through the recycler, list
 * dialogs, and the contact and role pickers. It then submits and reads the last stored request
 * back as a map through stored(). Trips are nested recyclers inside form rows, reached with
 * trip(). Copy tests start and revoke a request, then press copy-start on its detail to reach a
 * prefilled form.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.holiday.Approvals;
import com.talvinor.officeapp.mvp.meeting.activity.Pick;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dynamic form (controls, trips, department, approver roles, pickers), clock-in correction, copy. */
@RunWith(RobolectricTestRunner.class)
public class DynamicApprovalActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * pickDate always sets a date in next year, so expected strings are built from Y instead of a
     * fixed year.
     */
    private static final String Y = String.valueOf(Approvals.NEXT_YEAR);

    @Before
    public void freshBus() {
        Ui.clearBus();
        // Every test here runs as the first user, signed in again before each test.
        StandIn.signIn("13800000001", "abc123");
    }

    /** Opened as the approval home's type dialog (or, with a time, the attendance screen) opens it. */
    private static DynamicApprovalActivity open(String id, String name, String time) {
        ApproveTypeListBean type = new ApproveTypeListBean();
        type.id = id;
        type.approveName = name;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicApprovalActivity.class).putExtra("approve", type);
        // Only the clock-in correction case passes the "time" extra.
        if (time != null) intent.putExtra("time", time);
        return awaitForm(Robolectric.buildActivity(DynamicApprovalActivity.class, intent).setup().get());
    }

    private static DynamicApprovalActivity awaitForm(DynamicApprovalActivity form) {
        StandIn.await(() -> {
            Ui.layout(form);
            // Done once rcDynamic shows any text, meaning the type's controls were loaded; layout
            // runs inside the wait so new rows get bound.
            return Ui.texts(form.rcDynamic).size() > 0;
        });
        return form;
    }

    private static List<String> texts(View view) {
        // The view's context must be an Activity; laying it out first binds rows added since the
        // last pass.
        Ui.layout((android.app.Activity) view.getContext());
        return Ui.texts(view);
    }

    /** The rows of a trip (a suite row of the form). */
    private static RecyclerView trip(DynamicApprovalActivity form, int position) {
        // The row at position holds a nested RecyclerView of the trip's fields. In these tests
        // trip 1 sits at position 1, after the reason row at 0.
        return Approvals.find(Ui.row(form, form.rcDynamic, position), RecyclerView.class);
    }

    private static void type(View row, String text) {
        EditText edit = Approvals.find(row, EditText.class);
        // Focus is given before the text, as a user typing into the field would have it.
        edit.requestFocus();
        edit.setText(text);
    }

    private static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        Ui.idle();
    }

    /** The request stored last: each value by control key (and trip number), its department and first approver. */
    /** A trip request of 张伟's with these details, revoked, open in its detail that offers 复制发起. */
    private static ApproveDetailActivity cancelledTrip(JsonArray details) {
        // Type 302 is requested by user 101 in node 11 with approver 102, then revoked by the same
        // user. It is opened with type 3, the requester's view.
        String id = Approvals.start("302", "101", "11", details, "102");
        Approvals.service().cancelApprove("{\"id\":\"" + id + "\",\"entId\":\"1\",\"userId\":\"101\"}").toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveDetailActivity.class)
                .putExtra("holiday_type", 3).putExtra("holiday_id", id);
        ApproveDetailActivity detail = Robolectric.buildActivity(ApproveDetailActivity.class, intent).setup().get();
        // tvRefuse reads copy-start once the revoked request has loaded.
        StandIn.await(() -> "复制发起".equals(detail.tvRefuse.getText().toString()));
        return detail;
    }

    private static Map<String, String> stored() {
        List<JsonObject> all = standIn.server.store().all("userApproves");
        // The request stored last is the one the test just submitted.
        JsonObject request = all.get(all.size() - 1);
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement e : request.getAsJsonArray("userApproveDetailsResList")) {
            JsonObject d = e.getAsJsonObject();
            // Keys join userControlKey with suiteCode when that is not JSON null: a cityRange in
            // trip 1 becomes cityRange1, and the reason outside any trip stays reason.
            // LinkedHashMap keeps detail order, so the toString comparisons check order too.
            values.put(Store.str(d, "userControlKey") + (d.get("suiteCode").isJsonNull() ? "" : Store.str(d, "suiteCode")), Store.str(d, "value"));
        }
        values.put("nodeId", Store.str(request, "nodeId"));
        // Workflow entry 1 supplies the first approver.
        values.put("approver", Store.str(request.getAsJsonArray("workflowArrayResList").get(1).getAsJsonObject(), "approverId"));
        return values;
    }

    @Test
    public void startsALeaveRequestFromTheFilledForm() {
        DynamicApprovalActivity form = open("301", "请假", null);
        assertEquals("请假 总经办 [李娜, 李娜, 部门主管]", Ui.text(form, R.id.toolbar_title) + " " + form.tvDepartment.getText()
                + " " + texts(form.rvApproval));
        assertEquals(Arrays.asList("* 请假类型", "请选择", "* 开始时间", "请选择", "* 结束时间", "请选择", "时长(天)", "工作交接人", "请选择", "* 请假事由"),
                texts(form.rcDynamic));
        // Submitting with nothing filled only gives the required-fields toast.
        Ui.click(form.tvSubmit);
        assertEquals("请填写必填内容项", ShadowToast.getTextOfLatestToast());

        Ui.tapRow(form, form.rcDynamic, "* 请假类型");
        choose(0);
        // The end is set first to day 7 of month 0. A start on day 9, later than the end, is
        // refused with a toast, and a start on day 5 is then accepted.
        Ui.tapInRow(form, form.rcDynamic, "* 结束时间", R.id.ll_end);
        Approvals.pickDate(0, 7);
        Ui.tapInRow(form, form.rcDynamic, "* 开始时间", R.id.ll_start);
        Approvals.pickDate(0, 9);
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        Ui.tapInRow(form, form.rcDynamic, "* 开始时间", R.id.ll_start);
        Approvals.pickDate(0, 5);
        type(Ui.row(form, form.rcDynamic, 4), "回老家");

        // The handover row starts the single picker with select_type 6. The test builds that
        // picker itself and walks from the root to a department to a person.
        Ui.tapRow(form, form.rcDynamic, "工作交接人");
        assertEquals(6, Ui.started(SingleSelectActivity.class).getIntExtra("select_type", -1));
        Intent contacts = new Intent(form, SingleSelectActivity.class).putExtra("select_type", 6);
        SingleSelectActivity root = Robolectric.buildActivity(SingleSelectActivity.class, contacts).setup().get();
        Ui.awaitTexts(root, Ui.view(root, R.id.rv_contact), "总经办( 1人)", "研发部( 2人)");
        Ui.tapRow(root, Ui.view(root, R.id.rv_contact), "研发部( 2人)");
        SingleSelectActivity rd = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(rd, Ui.view(rd, R.id.rv_contact), "移动组( 1人)", "李娜", "李娜");
        Ui.tapRow(rd, Ui.view(rd, R.id.rv_contact), "李娜");

        // The department-head role in the approver list starts WorkGroupRoleActivity with
        // holiday_type 1. The picked user replaces the role's placeholder name.
        Ui.tapRow(form, form.rvApproval, "部门主管");
        Intent roleIntent = Ui.started(WorkGroupRoleActivity.class);
        assertEquals(1, roleIntent.getIntExtra("holiday_type", -1));
        WorkGroupRoleActivity role = Robolectric.buildActivity(WorkGroupRoleActivity.class, roleIntent).setup().get();
        assertEquals("请选择部门主管", Ui.text(role, R.id.toolbar_title));
        Ui.awaitTexts(role, role.rvRole, "李娜", "李娜", "张伟", "张伟");
        Ui.tapRow(role, role.rvRole, "张伟");
        assertEquals(Arrays.asList("* 请假类型", "年假", "* 开始时间", Y + "-01-05", "* 结束时间", Y + "-01-07", "时长(天)",
                "工作交接人", "李娜", "* 请假事由", "回老家"), texts(form.rcDynamic));
        assertEquals(Arrays.asList("张伟", "张伟", "部门主管"), texts(form.rvApproval));

        Ui.click(form.tvSubmit);
        StandIn.await(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Stored values come in form order, with node 11 and approver 101, the user picked for the
        // role.
        assertEquals("{type=年假, dateRange=" + Y + "-01-05," + Y + "-01-07, duration=null, handover=李娜, reason=回老家, nodeId=11, approver=101}", stored().toString());
    }

    /** Picks a hot city (or 取消) in the city picker a trip's city row opens. */
    private static void city(DynamicApprovalActivity form, RecyclerView trip, int end, String name) {
        // end is the view id of the start or end half of the city row; if no text in the dialog
        // matches name, nothing is clicked.
        Ui.tapInRow(form, trip, "* 出发城市", end);
        Ui.idle();
        for (View v : Approvals.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
                Ui.click(v);
                return;
            }
        }
    }

    @Test
    public void aTripRequestAddsAndDeletesTripsAndAnotherDepartmentHasItsOwnApprovers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Staff 201 is given node 12 as another department so the form offers a department choice.
        // The finally block removes it again so later tests see the staff record unchanged.
        JsonObject staff = standIn.server.store().get("staff", "201");
        JsonArray alsoInRd = new JsonArray();
        alsoInRd.add("12");
        staff.add("otherNodes", alsoInRd);
        try {
            DynamicApprovalActivity form = open("302", "出差", null);
            assertEquals("[李娜, 李娜] [李娜, 李娜, 部门主管]", texts(form.rvApproval) + " " + texts(form.rvCc));
            type(Ui.row(form, form.rcDynamic, 0), "拜访客户");
            RecyclerView trip = trip(form, 1);
            city(form, trip, R.id.ll_start, "杭州");
            city(form, trip, R.id.ll_end, "上海");
            Ui.tapInRow(form, trip, "* 开始时间", R.id.ll_start);
            Approvals.pickDate(0, 5);
            Ui.tapInRow(form, trip, "* 结束时间", R.id.ll_end);
            Approvals.pickDate(0, 7);
            // Duration from day 5 to day 7 counts both ends: 3 days.
            assertEquals(Arrays.asList("行程(1)", "* 出发城市", "杭州", "* 目的城市", "上海", "* 开始时间", Y + "-01-05", "* 结束时间",
                    Y + "-01-07", "时长(天)", "3", "交通工具", "请选择", "+ 添加行程"), texts(trip));

            // Adding a trip moves the add link to the new, last trip; trip 2 also carries a delete
            // label.
            Ui.tapRow(form, trip, "+ 添加行程");
            assertFalse(texts(trip(form, 1)).contains("+ 添加行程"));
            RecyclerView second = trip(form, 2);
            assertEquals(Arrays.asList("行程(2)", "删除", "* 出发城市", "请选择"), texts(second).subList(0, 4));
            Ui.tapInRow(form, second, "行程(2)", R.id.tv_delete);
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(Ui.texts(confirm.getWindow().getDecorView()).contains("你确定要删除行程2吗？"));
            // After confirming, the form is back to two rows, reason and trip 1, and trip 1
            // regains the add link.
            Ui.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(2, form.rcDynamic.getAdapter().getItemCount());
            assertTrue(texts(trip(form, 1)).contains("+ 添加行程"));

            // The cc list's department-head role opens the role picker with holiday_type 2.
            Ui.tapRow(form, form.rvCc, "部门主管");
            Intent roleIntent = Ui.started(WorkGroupRoleActivity.class);
            assertEquals(2, roleIntent.getIntExtra("holiday_type", -1));
            WorkGroupRoleActivity role = Robolectric.buildActivity(WorkGroupRoleActivity.class, roleIntent).setup().get();
            Ui.tapRow(role, role.rvRole, "张伟");
            assertEquals("[张伟, 张伟, 部门主管]", texts(form.rvCc).toString());

            Ui.click(Ui.view(form, R.id.ll_department));
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            // Choosing item 1 in the department dialog reloads the approvers for node 12 and
            // clears the cc list.
            choose(1);
            StandIn.await(() -> texts(form.rvApproval).equals(Arrays.asList("张伟", "张伟")));
            assertEquals("研发部 []", form.tvDepartment.getText() + " " + texts(form.rvCc));
            Ui.click(form.tvSubmit);
            StandIn.await(form::isFinishing);
            assertEquals("{reason=拜访客户, cityRange1=杭州,上海, dateRange1=" + Y + "-01-05," + Y + "-01-07, duration1=3, vehicle1=null, nodeId=12, approver=101}",
                    stored().toString());
        } finally {
            staff.remove("otherNodes");
        }
    }

    @Test
    public void aCityPickerClosedOnOneTripDoesNotFillItWhenAnAddedTripPicksACity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DynamicApprovalActivity form = open("302", "出差", null);
        // A picker cancelled on trip 1 must stay detached from it: the city picked later for trip
        // 2 lands only on trip 2.
        city(form, trip(form, 1), R.id.ll_start, "取消");
        Ui.tapRow(form, trip(form, 1), "+ 添加行程");
        city(form, trip(form, 2), R.id.ll_start, "北京");
        Ui.tapRow(form, trip(form, 2), "+ 添加行程");
        assertEquals(Arrays.asList("行程(1)", "* 出发城市", "请选择"), texts(trip(form, 1)).subList(0, 3));
        assertEquals(Arrays.asList("行程(2)", "删除", "* 出发城市", "北京"), texts(trip(form, 2)).subList(0, 4));
    }

    @Test
    public void anOutingNamesItsCompanionsWithTheMultiplePicker() {
        DynamicApprovalActivity form = open("303", "外出", null);
        Ui.tapRow(form, form.rcDynamic, "同行人");
        Intent pick = Ui.started(MultipleSelectActivity.class);
        // Companions use the multiple picker, select_type 7. Ticking a whole department and
        // pressing next fills the field with both its members, joined by a comma.
        assertEquals(7, pick.getIntExtra("select_type", -1));
        MultipleSelectActivity root = Robolectric.buildActivity(MultipleSelectActivity.class, pick).setup().get();
        Ui.awaitTexts(root, Ui.view(root, R.id.rv_contact), "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        Ui.tapRow(root, Ui.view(root, R.id.rv_contact), "研发部( 2人)");
        Ui.click(root.findViewById(R.id.tv_next));
        StandIn.await(() -> texts(form.rcDynamic).contains("李娜,王强"));
    }

    @Test
    public void anOutingKeepsThePickedTimes() {
        DynamicApprovalActivity form = open("303", "外出", null);
        type(Ui.row(form, form.rcDynamic, 0), "星河贸易");
        Ui.tapInRow(form, form.rcDynamic, "* 开始时间", R.id.ll_start);
        // Pick.at takes month 1 here, which is stored as 01, unlike pickDate's months from 0; both
        // times are kept to the minute.
        Pick.time(Pick.at(Approvals.NEXT_YEAR, 1, 5, 9, 30));
        Ui.tapInRow(form, form.rcDynamic, "* 结束时间", R.id.ll_end);
        Pick.time(Pick.at(Approvals.NEXT_YEAR, 1, 5, 17, 0));
        type(Ui.row(form, form.rcDynamic, 3), "送样品");
        Ui.click(form.tvSubmit);
        StandIn.await(form::isFinishing);
        assertEquals(Y + "-01-05 09:30," + Y + "-01-05 17:00", stored().get("dateRange"));
    }

    @Test
    public void aClockInCorrectionKeepsTheMissedPunchTime() {
        // The given time shows with a two-digit day and without seconds. Its row is locked, so
        // tapping it opens no new dialog.
        DynamicApprovalActivity form = open("304", "补卡申请", "2026-12-7 09:00:00");
        assertEquals(Arrays.asList("* 补卡时间", "2026-12-07 09:00", "* 补卡原因"), texts(form.rcDynamic));
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Ui.tapRow(form, form.rcDynamic, "* 补卡时间");
        assertEquals(before, ShadowDialog.getLatestDialog());
        type(Ui.row(form, form.rcDynamic, 1), "忘记打卡");
        Ui.click(form.tvSubmit);
        StandIn.await(form::isFinishing);
        assertEquals("{time=2026-12-07 09:00, reason=忘记打卡, nodeId=11, approver=102}", stored().toString());
    }

    @Test
    public void copyingAFinishedTripRequestFillsEachTripWithItsOwnValues() {
        // Two trips, suite codes 1 and 2, each with a city range and a date range; the copy must
        // give each trip its own values.
        String cities = "[\"出发城市\",\"目的城市\"]", dates = "[\"开始时间\",\"结束时间\"]";
        JsonArray details = new JsonArray();
        details.add(Approvals.detail("3021", null, null, "出差事由", "参展"));
        details.add(Approvals.detail("3022", "1", "cityRange", cities, "杭州,上海"));
        details.add(Approvals.detail("3022", "1", "dateRange", dates, "2027-01-05,2027-01-07"));
        details.add(Approvals.detail("3022", "2", "cityRange", cities, "北京,广州"));
        details.add(Approvals.detail("3022", "2", "dateRange", dates, "2027-02-01,2027-02-02"));
        ApproveDetailActivity detail = cancelledTrip(details);
        Ui.click(detail.tvRefuse);
        assertTrue(detail.isFinishing());

        DynamicApprovalActivity form = awaitForm(Ui.open(DynamicApprovalActivity.class));
        assertEquals("出差 参展", Ui.text(form, R.id.toolbar_title) + " " + texts(form.rcDynamic).get(1));
        // In trip 1 each value follows its label at indices 2, 4, 6 and 8; trip 2 has the extra
        // delete label, so 3, 5, 7 and 9.
        assertEquals(Arrays.asList("杭州", "上海", "2027-01-05", "2027-01-07"), Arrays.asList(texts(trip(form, 1)).get(2),
                texts(trip(form, 1)).get(4), texts(trip(form, 1)).get(6), texts(trip(form, 1)).get(8)));
        assertEquals(Arrays.asList("北京", "广州", "2027-02-01", "2027-02-02"), Arrays.asList(texts(trip(form, 2)).get(3),
                texts(trip(form, 2)).get(5), texts(trip(form, 2)).get(7), texts(trip(form, 2)).get(9)));
        Ui.click(form.tvSubmit);
        StandIn.await(form::isFinishing);
        // Duration and vehicle were not in the copied details, so they come back null.
        assertEquals("{reason=参展, cityRange1=杭州,上海, dateRange1=2027-01-05,2027-01-07, duration1=null, vehicle1=null, "
                + "cityRange2=北京,广州, dateRange2=2027-02-01,2027-02-02, duration2=null, vehicle2=null, nodeId=11, approver=102}", stored().toString());
    }

    @Test
    public void copyingATripWithOnlyItsDepartureCityKeepsThatCityAndLeavesTheArrivalToChoose() {
        JsonArray details = new JsonArray();
        details.add(Approvals.detail("3021", null, null, "出差事由", "考察"));
        // The city range holds one value and no comma, so only the departure city is filled.
        details.add(Approvals.detail("3022", "1", "cityRange", "[\"出发城市\",\"目的城市\"]", "杭州"));
        details.add(Approvals.detail("3022", "1", "dateRange", "[\"开始时间\",\"结束时间\"]", "2027-03-01,2027-03-02"));
        ApproveDetailActivity detail = cancelledTrip(details);
        Ui.click(detail.tvRefuse);

        DynamicApprovalActivity form = awaitForm(Ui.open(DynamicApprovalActivity.class));
        assertEquals("考察", texts(form.rcDynamic).get(1));
        assertEquals(Arrays.asList("* 出发城市", "杭州", "* 目的城市", "请选择", "* 开始时间", "2027-03-01"), texts(trip(form, 1)).subList(1, 7));
    }
}
