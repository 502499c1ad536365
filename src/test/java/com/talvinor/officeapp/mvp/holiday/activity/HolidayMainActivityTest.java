/*
 * Exercises the approval home screen: its four tabs, each backed by a list fragment, paging in the
 * first list, and the floating button that lists the company's approval types. Tests seed requests
 * through Approvals and sign in as they need. open() records every controller so that close() can
 * tear each one down after the test. tab() switches the pager before fetching that fragment's
 * view. awaitRows polls the adapter count with a layout on every round, because the lists fill
 * after the screen opens.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.holiday.Approvals;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The four approval lists; the new-request button offering the company's approval types. */
@RunWith(RobolectricTestRunner.class)
public class HolidayMainActivityTest {
    /**
     * Shared by all tests in the class, so store changes persist between them. This is why the
     * last test restores the types it hides.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Every controller a test opened, kept so that close() can destroy each one.
     */
    private final List<ActivityController<HolidayMainActivity>> opened = new ArrayList<>();

    /** Opened as the schedule calendar's popup opens it. */
    private HolidayMainActivity open() {
        opened.add(Robolectric.buildActivity(HolidayMainActivity.class).setup());
        HolidayMainActivity main = opened.get(opened.size() - 1).get();
        Ui.layout(main);
        return main;
    }

    /** Closes the screens, so the lists of tabs not looked at don't answer into the next test. */
    @After
    public void close() {
        // The lifecycle calls run in order: pause, then stop, then destroy.
        for (ActivityController<HolidayMainActivity> screen : opened) screen.pause().stop().destroy();
    }

    /** The list of a tab, once shown. */
    private static RecyclerView tab(HolidayMainActivity main, int position) {
        // The page is switched and laid out before the fragment is read. The test relies on a
        // fragment's index in getFragments() matching its tab position.
        main.vpHoliday.setCurrentItem(position);
        Ui.layout(main);
        return Ui.recycler(main.getSupportFragmentManager().getFragments().get(position).getView());
    }

    private static void awaitRows(HolidayMainActivity main, RecyclerView list, int rows) {
        // Lays out on every poll so that new adapter rows reach the RecyclerView. The count must
        // equal rows exactly, so too many rows also keep the wait going.
        StandIn.await(() -> {
            Ui.layout(main);
            return ((RecyclerArrayAdapter) list.getAdapter()).getCount() == rows;
        });
    }

    @Test
    public void showsFourTabsWithMyRequestsAndThoseWaitingForMe() {
        StandIn.signIn("13800000001", "abc123");
        // Three seeds: one request by user 101 waiting on 102, and two by 102 waiting on 101, one
        // of which 101 then agrees. This gives one row each under mine, waiting for me and done.
        Approvals.leave("101", "11", "回家探亲", "102");
        String waiting = Approvals.leave("102", "12", "看病", "101");
        Approvals.agree(Approvals.leave("102", "12", "复查", "101"), "101");
        HolidayMainActivity main = open();
        assertEquals("审批", Ui.text(main, R.id.toolbar_title));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.tlHoliday.getTabCount(); i++) titles.add(main.tlHoliday.getTabAt(i).getText().toString());
        assertEquals("[我发起的, 待我审批, 抄送我的, 我已审批]", titles.toString());

        RecyclerView mine = tab(main, 0);
        awaitRows(main, mine, 1);
        List<String> row = new ArrayList<>(Ui.texts(Ui.row(main, mine, 0)));
        row.remove(2); // the time it was sent
        assertEquals("[张伟, 请假, 请假：, 年假, 开始时间：, 2026-12-21, 结束时间：, 2026-12-22, 审批中]", row.toString());
        RecyclerView forMe = tab(main, 1);
        awaitRows(main, forMe, 1);
        Ui.tapRow(main, forMe, "李娜");
        Intent detail = Ui.started(ApproveDetailActivity.class);
        // The detail is started with holiday_type 1 and the id of the still-pending request, not
        // the agreed one.
        assertEquals(1 + " " + waiting, detail.getIntExtra("holiday_type", -1) + " " + detail.getStringExtra("holiday_id"));
        RecyclerView done = tab(main, 3);
        awaitRows(main, done, 1);
        // Index 9 of the row's texts is the outcome label, here agreed.
        assertEquals("已同意", Ui.texts(Ui.row(main, done, 0)).get(9));
    }

    @Test
    public void aSecondPageLoadsAtTheEndAndWithoutACompanyTheListsStayEmpty() {
        // Twenty-one requests by user 103. The first load shows 20, and scrolling to the last row
        // brings in the 21st.
        for (int i = 0; i < 21; i++) Approvals.leave("103", "13", "外训" + i, "102");
        StandIn.signIn("13800000003", "wq2024");
        HolidayMainActivity main = open();
        RecyclerView mine = tab(main, 0);
        awaitRows(main, mine, 20);
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        awaitRows(main, mine, 21);

        // A new account with no company. The list request fails with a toast about the missing
        // entId and stays empty, and the button refuses with a toast saying the user hasn't joined
        // a company.
        JsonObject account = new JsonObject();
        account.addProperty("loginName", "13800000009");
        account.addProperty("password", "new2024");
        account.addProperty("userName", "赵新");
        standIn.server.store().put("accounts", account);
        StandIn.signIn("13800000009", "new2024");
        HolidayMainActivity none = open();
        RecyclerView empty = tab(none, 0);
        StandIn.await(() -> "缺少参数 entId".equals(ShadowToast.getTextOfLatestToast()));
        awaitRows(none, empty, 0);
        Ui.click(none.findViewById(R.id.fab));
        assertEquals("您尚未加入企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewRequestButtonOffersTheCompanysTypes() {
        StandIn.signIn("13800000001", "abc123");
        HolidayMainActivity main = open();
        Ui.click(main.findViewById(R.id.fab));
        // The types dialog appears only after the types have loaded, hence the wait.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("[请假, 出差, 外出, 补卡申请]", Ui.texts(types.getListView()).toString());
        // Item 0 starts the dynamic form with the whole type bean as the approve extra, and its id
        // is 301.
        types.getListView().performItemClick(null, 0, 0);
        ApproveTypeListBean leave = (ApproveTypeListBean) Ui.started(DynamicApprovalActivity.class).getSerializableExtra("approve");
        assertEquals("301 请假", leave.id + " " + leave.approveName);

        Ui.click(main.findViewById(R.id.fab));
        // Waits for a dialog other than the first one, so the click below lands on the new dialog.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != types);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // Item 3, the clock-in correction type, opens attendance with no extras at all.
        assertEquals(null, Ui.started(AttendanceActivity.class).getExtras());

        List<JsonObject> all = standIn.server.store().where("approveTypes", "entId", "1");
        // Marking every type of company 1 as deleted leaves none, which brings the toast saying no
        // approvals are set. The finally block puts them back because the store is shared across
        // the class.
        for (JsonObject type : all) type.addProperty("isDel", "1");
        try {
            Ui.click(main.findViewById(R.id.fab));
            StandIn.await(() -> "该公司暂未设置相关审批，请联系后台客服".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            for (JsonObject type : all) type.addProperty("isDel", "0");
        }
    }
}
