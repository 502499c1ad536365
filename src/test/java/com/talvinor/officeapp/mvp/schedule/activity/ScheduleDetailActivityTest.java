/*
 * Tests ScheduleDetailActivity, which shows one calendar entry handed over either as a
 * ScheduleBean under "schedule" or as an id under "calendar_id", together with its popup menu for
 * editing and deleting. Entries live in the calendars collection of the class rule's server store
 * and are wrapped in a bean whose calendarRes is the stored record, so a test can compare the
 * screen with the record and read the record again after a change. menu opens the popup through
 * ivAll and reaches it through the private field mPop by reflection. Edits run through
 * NewOrUpdateScheduleActivity opened from the menu, and the tests check the stored fields and
 * whether each screen finishes on success or stays open on failure.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ScheduleBean;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** View, edit and delete: the entry's detail and its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ScheduleDetailActivityTest {
    /**
     * Shared by all tests in the class; entries added with entry stay in the store afterwards.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** A timed (or all-day) entry of 张伟's for one test, as a row of the Schedule tab or the search hands it on. */
    private static ScheduleBean entry(String content, boolean allDay) {
        // User and creator 101, company 1; a timed entry runs 09:00 to 10:30 and an all-day one
        // 00:00:00 to 23:59:59 with isThroughout "1"; reminder code "2" is shown as five minutes.
        JsonObject c = new JsonObject();
        for (String[] f : new String[][]{{"userId", "101"}, {"createdBy", "101"}, {"entId", "1"}, {"carlendarContent", content},
                {"carlendarStart", allDay ? "2030-03-04 00:00:00" : "2030-03-04 09:00:00"},
                {"carlendarEnd", allDay ? "2030-03-04 23:59:59" : "2030-03-04 10:30:00"}, {"isThroughout", allDay ? "1" : "0"},
                {"carlendarRemind", "2"}, {"carlendarNote", "三楼会议室"}}) c.addProperty(f[0], f[1]);
        JsonObject bean = new JsonObject();
        bean.addProperty("type", "1");
        // put returns the stored record with its assigned id; as calendarRes it lets
        // bean.calendarRes.id find the record later.
        bean.add("calendarRes", standIn.server.store().put("calendars", c));
        // Gson turns the JSON into a ScheduleBean of the same shape the list and search rows pass
        // on.
        return new Gson().fromJson(bean, ScheduleBean.class);
    }

    /**
     * The extra name decides the mode: "schedule" carries a bean, "calendar_id" an id that the
     * screen then loads.
     */
    private static ScheduleDetailActivity open(String extra, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class);
        intent.putExtra(extra, value);
        return Robolectric.buildActivity(ScheduleDetailActivity.class, intent).setup().get();
    }

    /**
     * Tapping ivAll creates the popup, so the private mPop field is read only after the click, and
     * the item is then clicked in the popup's content view.
     */
    private static void menu(ScheduleDetailActivity detail, int id) throws Exception {
        Ui.click(detail.ivAll);
        Field pop = ScheduleDetailActivity.class.getDeclaredField("mPop");
        pop.setAccessible(true);
        Ui.click(((CustomPopWindow) pop.get(detail)).getPopupWindow().getContentView().findViewById(id));
    }

    /**
     * Joins the five shown fields with "|" so one assertEquals compares them all.
     */
    private static String shown(ScheduleDetailActivity detail) {
        return detail.tvTitle.getText() + "|" + detail.tvStart.getText() + "|" + detail.tvEnd.getText() + "|"
                + detail.tvNote.getText() + "|" + detail.tvRemind.getText();
    }

    @Test
    public void showsAnEntryFromARowOrByIdAndAnotherUsersEntryIsReadOnly() {
        StandIn.signIn("13800000001", "abc123");
        JsonObject seeded = new JsonObject();
        seeded.addProperty("type", "1");
        // Seeded entry 301 is wrapped as a row would hand it on.
        seeded.add("calendarRes", standIn.server.store().get("calendars", "301"));
        ScheduleDetailActivity own = open("schedule", new Gson().fromJson(seeded, ScheduleBean.class));
        // Times show as date, weekday, 上午 or 下午, then hour and minute.
        assertEquals("项目周会|2020年01月06日 周一 下午 16:00|2020年01月06日 周一 下午 17:00|准备PPT|提前1小时", shown(own));
        // The menu icon shows for an entry of the signed-in account.
        assertEquals(View.VISIBLE, own.ivAll.getVisibility());

        ScheduleDetailActivity pushed = open("calendar_id", "302");
        // An entry opened by id is fetched asynchronously, so its title is polled.
        StandIn.await(() -> "客户拜访".equals(pushed.tvTitle.getText().toString()));
        assertEquals("客户拜访|2020年01月07日 周二 上午 9:00|2020年01月08日 周三 上午 11:30|带上合同|提前15分钟", shown(pushed));
        // For entry 302 the menu icon is hidden, leaving no way to edit or delete it.
        assertEquals(View.GONE, pushed.ivAll.getVisibility());

        open("calendar_id", "9999");
        // An id the store does not hold shows 日程不存在 as a toast.
        StandIn.await(() -> "日程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOwnerEditsTheEntryFromItsMenu() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        ScheduleBean bean = entry("需求评审", false);
        ScheduleDetailActivity detail = open("schedule", bean);
        menu(detail, R.id.tv_update);
        NewOrUpdateScheduleActivity edit = Ui.open(NewOrUpdateScheduleActivity.class);
        // In edit mode the button reads 修改 and every field is prefilled from the bean; reminder
        // code "2" shows as 提前5分钟.
        assertEquals("修改 需求评审 2030年03月04日 \n09:00 2030年03月04日 \n10:30 提前5分钟 三楼会议室", edit.tvAdd.getText() + " "
                + edit.etContent.getText() + " " + edit.tvStart.getText() + " " + edit.tvEnd.getText() + " "
                + edit.tvRemind.getText() + " " + edit.etNote.getText());
        assertTrue(edit.tvAdd.isEnabled());
        edit.etContent.setText("需求评审（二）");
        Ui.click(edit.tvAdd);
        StandIn.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful edit also finishes the detail screen it came from.
        assertTrue(detail.isFinishing());
        JsonObject stored = standIn.server.store().get("calendars", bean.calendarRes.id);
        // Only the content changed; times, reminder "2" and isThroughout "0" are saved as they
        // were.
        assertEquals("需求评审（二） 2030-03-04 09:00:00 2030-03-04 10:30:00 2 0", Store.str(stored, "carlendarContent") + " "
                + Store.str(stored, "carlendarStart") + " " + Store.str(stored, "carlendarEnd") + " "
                + Store.str(stored, "carlendarRemind") + " " + Store.str(stored, "isThroughout"));

        // an entry deleted meanwhile can't be changed
        bean = entry("已取消的会", false);
        detail = open("schedule", bean);
        menu(detail, R.id.tv_update);
        edit = Ui.open(NewOrUpdateScheduleActivity.class);
        // The record is removed after the edit screen has opened, so the save targets an id the
        // store no longer holds.
        standIn.server.store().remove("calendars", bean.calendarRes.id);
        Ui.click(edit.tvAdd);
        StandIn.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // On the failure both screens stay open.
        assertFalse(edit.isFinishing());
        assertFalse(detail.isFinishing());
    }

    /** Picks this day in the date picker shown last, which has no time columns, and confirms it. */
    private static void pickDay(int year, int month, int day) {
        // Idling first lets the picker dialog appear before it is looked up.
        Ui.idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // An all-day entry's picker has no TimePicker.
        assertNull(Ui.find(root, android.widget.TimePicker.class, null));
        // month is 1-based here and DatePicker's is 0-based, so month 3 is passed as 2.
        Ui.find(root, android.widget.DatePicker.class, null).updateDate(year, month - 1, day);
        Ui.click(Ui.find(root, TextView.class, "确定"));
    }

    @Test
    public void anAllDayEntryMovedToAnotherDayStaysAllDay() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        ScheduleBean bean = entry("年会", true);
        menu(open("schedule", bean), R.id.tv_update);
        NewOrUpdateScheduleActivity edit = Ui.open(NewOrUpdateScheduleActivity.class);
        // The end is moved before the start, so the start never lies after the end while both move
        // two days later.
        Ui.click(edit.tvEnd);
        pickDay(2030, 3, 6);
        Ui.click(edit.tvStart);
        pickDay(2030, 3, 6);
        // Both labels keep the weekday form, showing the entry stays all-day.
        assertEquals("2030年03月06日 \n星期三 2030年03月06日 \n星期三", edit.tvStart.getText() + " " + edit.tvEnd.getText());
        Ui.click(edit.tvAdd);
        StandIn.await(edit::isFinishing);
        JsonObject stored = standIn.server.store().get("calendars", bean.calendarRes.id);
        // The stored bounds span the whole new day and isThroughout stays "1".
        assertEquals("2030-03-06 00:00:00 2030-03-06 23:59:59 1", Store.str(stored, "carlendarStart") + " "
                + Store.str(stored, "carlendarEnd") + " " + Store.str(stored, "isThroughout"));
    }

    @Test
    public void deletesAfterConfirmingAndReportsAnEntryAlreadyGone() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        ScheduleBean bean = entry("周五聚餐", false);
        ScheduleDetailActivity detail = open("schedule", bean);
        menu(detail, R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Delete asks for confirmation first.
        assertEquals("确定要删除该日程吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        Ui.click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        // The negative button cancels, so the record is still there.
        assertNotNull(standIn.server.store().get("calendars", bean.calendarRes.id));

        menu(detail, R.id.tv_delete);
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StandIn.await(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The positive button deletes the record and finishes the screen after the 删除成功 toast.
        assertNull(standIn.server.store().get("calendars", bean.calendarRes.id));

        // A new screen from the same bean points at the record already deleted; confirming reports
        // 删除失败 and the screen stays open.
        ScheduleDetailActivity stale = open("schedule", bean);
        menu(stale, R.id.tv_delete);
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StandIn.await(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }
}
