/*
 * Drives the messages tab of MainActivity under Robolectric and checks the list it shows, what
 * tapping and long-pressing a row do, the clear button, and a refresh posted over EventBus. Each
 * test signs in its own account, builds MainActivity, switches the ViewPager to page 1 through
 * messages, and reads message records back from the class rule's server store with state to see
 * what the screen sent. Loading and saving finish asynchronously, so checks poll with
 * StandIn.await and Ui.awaitTexts. Store changes made directly by a test reach the list only after
 * a "msg" event is posted.
 */
package com.talvinor.officeapp.mvp.personal.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.main.MainActivity;
import com.talvinor.officeapp.mvp.personal.activity.InfoDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** My messages, newest first; opening one; deleting one, or all of them (the 消息 tab). */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
    /**
     * The rule is static and class-wide, so all three tests share one server store; records a test
     * adds stay for later tests unless it removes them, as the last test does in its finally
     * block.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Returns msgState of the stored message with this id; the tests expect "2" after a message
     * has been opened and "3" after it has been deleted.
     */
    private static String state(String id) {
        return Store.str(standIn.server.store().get("messages", id), "msgState");
    }

    /** The 消息 tab of MainActivity. */
    private static View messages(MainActivity main) {
        ((android.support.v4.view.ViewPager) Ui.view(main, R.id.vp_home)).setCurrentItem(1, false);
        // The fragment at index 1 of the manager's list is the one whose view is returned,
        // matching page 1 selected above without smooth scrolling.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void listsOpensAndDeletesMessages() {
        Ui.clearBus();
        StandIn.signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = messages(main).findViewById(R.id.recyclerview);
        // Rows run newest first, three texts per row: title, content, then the created time in the
        // list's Chinese date format.
        Ui.awaitTexts(main, list, "版本更新", "新版本已发布，新增刷脸登录。", "2026年12月03日 10:30:00",
                "考勤提醒", "您今天还没有签到。", "2026年12月02日 08:50:00",
                "系统通知", "欢迎使用办公应用，请尽快完善个人信息。", "2026年12月01日 09:00:00");

        // an unread message with a target is marked read and opens its screen
        Ui.tapRow(main, list, "考勤提醒");
        // Opening message 302 must store state "2"; the request finishes later, so the state is
        // polled.
        StandIn.await(() -> "2".equals(state("302")));
        // Waits until an activity has been started, so Ui.started below has an intent to read.
        StandIn.await(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        // The attendance screen must receive ent_id "1".
        assertEquals("1", Ui.started(AttendanceActivity.class).getStringExtra("ent_id"));

        // a plain notice opens as text
        Ui.tapRow(main, list, "系统通知");
        // The detail screen is built from the exact intent the row tap started, so what it shows
        // comes from that row's extras.
        Intent notice = Ui.started(InfoDetailActivity.class);
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, notice).setup().get();
        // The toolbar reads 系统消息 for a plain notice, followed by the message title and content.
        assertEquals(asList("系统消息", "系统通知", "欢迎使用办公应用，请尽快完善个人信息。"),
                asList(Ui.text(detail, R.id.toolbar_title), Ui.text(detail, R.id.tv_title), Ui.text(detail, R.id.tv_content)));

        // a long press offers to delete
        for (int i = 0; i < Ui.recycler(list).getChildCount(); i++) {
            View row = Ui.recycler(list).getChildAt(i);
            if (Ui.texts(row).contains("版本更新")) row.performLongClick();
        }
        // The latest dialog is the one the long press opened.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(asList("是否删除", "取消", "删除"), Ui.texts(ask.getWindow().getDecorView()));
        // The positive button is the one labelled 删除.
        Ui.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // The pressed row is message 303; once it is stored as "3", its row must leave the list
        // while the other two remain.
        StandIn.await(() -> "3".equals(state("303")));
        Ui.awaitTexts(main, list, "考勤提醒", "您今天还没有签到。", "2026年12月02日 08:50:00",
                "系统通知", "欢迎使用办公应用，请尽快完善个人信息。", "2026年12月01日 09:00:00");
    }

    @Test
    public void clearDeletesEveryMessageForGood() {
        Ui.clearBus();
        StandIn.signIn("13800000002", "pass2024");
        // Four messages are seeded and their store ids are kept for the state checks.
        String[] ids = new String[4];
        for (int i = 0; i < ids.length; i++) {
            JsonObject m = new JsonObject();
            // The first three go to the signed-in account and the fourth to another receiver, so
            // only three rows appear until that receiver is changed below.
            m.addProperty("receiver", i < 3 ? "13800000002" : "13800000009");
            m.addProperty("msgTitle", "周报提醒" + i);
            m.addProperty("msgState", "1");
            m.addProperty("createdTime", "2026-12-0" + (i + 1) + " 09:00:00");
            ids[i] = Store.str(standIn.server.store().put("messages", m), "id");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messages(main);
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) Ui.recycler(tab.findViewById(R.id.recyclerview)).getAdapter();
        // A count of 3 shows that the message for the other receiver is left out.
        StandIn.await(() -> rows.getCount() == 3);
        Ui.click(tab.findViewById(R.id.tv_clear));
        StandIn.await(() -> rows.getCount() == 0);
        // Clearing must mark every shown message "3" in the store, not only empty the adapter.
        assertEquals("3 3 3", state(ids[0]) + " " + state(ids[1]) + " " + state(ids[2]));
        // a new message arrives by push: the refreshed list holds it alone
        standIn.server.store().get("messages", ids[3]).addProperty("receiver", "13800000002");
        // Posting true under the tag "msg" makes the tab reload; a count of 1 afterwards shows the
        // three cleared messages do not come back.
        EventBus.getDefault().post(true, "msg");
        StandIn.await(() -> rows.getCount() == 1);
        // Layout gives the RecyclerView child views for Ui.texts to read.
        Ui.layout(main);
        assertEquals("周报提醒3", Ui.texts(tab.findViewById(R.id.recyclerview)).get(0));
    }

    /**
     * Stores a message already in state "2" for the third account with the given title and
     * creation time, and returns the id the store assigned.
     */
    private static String putMessage(String title, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("receiver", "13800000003");
        m.addProperty("msgTitle", title);
        m.addProperty("content", "请准时参加。");
        m.addProperty("msgState", "2");
        m.addProperty("createdTime", time);
        return Store.str(standIn.server.store().put("messages", m), "id");
    }

    @Test
    public void deletesThePressedMessageWhenTheListRefreshesMeanwhile() {
        Ui.clearBus();
        StandIn.signIn("13800000003", "wq2024");
        String[] ids = new String[3];
        // The finally block removes every message this test added, because the store is shared
        // across the class.
        try {
            ids[0] = putMessage("会议通知0", "2026-12-01 09:00:00");
            ids[1] = putMessage("会议通知1", "2026-12-02 09:00:00");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View list = messages(main).findViewById(R.id.recyclerview);
            RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) Ui.recycler(list).getAdapter();
            StandIn.await(() -> rows.getCount() == 2);
            // Layout is needed so the rows exist as children to scan.
            Ui.layout(main);
            for (int i = 0; i < Ui.recycler(list).getChildCount(); i++) {
                View row = Ui.recycler(list).getChildAt(i);
                if (Ui.texts(row).contains("会议通知0")) row.performLongClick();
            }
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();

            // while the dialog is open a new message arrives and the list refreshes above the pressed row
            ids[2] = putMessage("会议通知2", "2026-12-03 09:00:00");
            EventBus.getDefault().post(true, "msg");
            // Three rows mean the refresh has landed while the dialog is still open.
            StandIn.await(() -> rows.getCount() == 3);

            Ui.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
            // Waits for any of the three to be deleted, so deleting the wrong message fails the
            // exact check below instead of timing out.
            StandIn.await(() -> "3".equals(state(ids[0])) || "3".equals(state(ids[1])) || "3".equals(state(ids[2])));
            // Only ids[0], the message that was long-pressed, may be "3"; the other two keep "2".
            assertEquals("3 2 2", state(ids[0]) + " " + state(ids[1]) + " " + state(ids[2]));
            Ui.awaitTexts(main, list, "会议通知2", "请准时参加。", "2026年12月03日 09:00:00",
                    "会议通知1", "请准时参加。", "2026年12月02日 09:00:00");
        } finally {
            for (String id : ids) {
                // An id stays null if the test stopped before filling it; those are skipped.
                if (id != null) standIn.server.store().remove("messages", id);
            }
        }
    }
}
