/*
 * Tests ScheduleCalendarFragment hosted alone in a FragmentActivity: a week-strip calendar above a
 * list of the selected day's entries, a "+" popup menu, header buttons for search and settings,
 * and a pull that unfolds the whole month. openTab builds the host and commits the fragment, after
 * which the fields controller, host and tab let tests pause and resume the host and reach the
 * tab's views. entry writes records for user 101 into the calendars collection, and
 * dropAddedEntries deletes every calendar record except 301 and 302 after each test, so the next
 * test starts from the seeded entries. Dates are computed from today, so expected headers and week
 * columns hold on whatever day the tests run.
 */
package com.talvinor.officeapp.mvp.schedule.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.calendar.component.CalendarAttr;
import com.talvinor.calendar.component.CalendarViewAdapter;
import com.talvinor.calendar.view.Calendar;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AppointmentMeetingActivity;
import com.talvinor.officeapp.mvp.schedule.activity.NewOrUpdateScheduleActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSearchActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSettingActivity;
import com.talvinor.officeapp.widget.CustomPopWindow;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Schedule tab, hosted in a plain activity as MainActivity's tab would host it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCalendarFragmentTest {
    /**
     * Shared by every test; the After method restores its calendars between tests.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Kept so tests can pause and resume the host, which makes the tab reload its entries.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;
    private ScheduleCalendarFragment tab;

    private void openTab() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        tab = ScheduleCalendarFragment.newInstance();
        // commitNow attaches the fragment at once, so its views exist when openTab returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /** An entry in 张伟's calendar, times "yyyy-MM-dd HH:mm:ss". */
    private static void entry(String content, String start, String end) {
        // The reminder is code "5" and no isThroughout is set, so the entry is a timed one.
        JsonObject c = new JsonObject();
        for (String[] f : new String[][]{{"userId", "101"}, {"createdBy", "101"}, {"entId", "1"}, {"carlendarContent", content},
                {"carlendarStart", start}, {"carlendarEnd", end}, {"carlendarRemind", "5"}}) c.addProperty(f[0], f[1]);
        standIn.server.store().put("calendars", c);
    }

    @After
    public void dropAddedEntries() {
        for (JsonObject c : standIn.server.store().all("calendars")) {
            // Only seeded ids 301 and 302 stay; everything a test added is removed.
            if (!Arrays.asList("301", "302").contains(Store.str(c, "id"))) standIn.server.store().remove("calendars", Store.str(c, "id"));
        }
    }

    private static String day(Date d, String pattern) {
        // Locale.CHINA gives Chinese month and weekday names, since this class sets no locale
        // qualifier.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private CalendarViewAdapter calendar() {
        // The adapter holds the pages and reports whether the calendar is folded to a week or
        // unfolded to a month.
        return (CalendarViewAdapter) tab.calendarView.getAdapter();
    }

    /** The day cell in a column of the shown week. */
    private View cell(int column) {
        // The adapter reuses three pages in turn and currentItem % 3 picks the one shown, so item
        // 7 uses page 1.
        Calendar page = calendar().getPagers().get(tab.calendarView.getCurrentItem() % 3);
        // Children are the day cells, Sunday at column 0.
        return page.getChildAt(column);
    }

    /** Taps an entry of the "+" menu. */
    private void menu(int id) throws Exception {
        // Tapping btAdd shows the popup and the dimming viewBg; the popup is reached through the
        // private mPop field.
        Ui.click(tab.btAdd);
        Field field = ScheduleCalendarFragment.class.getDeclaredField("mPop");
        field.setAccessible(true);
        CustomPopWindow pop = (CustomPopWindow) field.get(tab);
        assertTrue(pop.getPopupWindow().isShowing());
        assertEquals(View.VISIBLE, tab.viewBg.getVisibility());
        Ui.click(pop.getPopupWindow().getContentView().findViewById(id));
    }

    private void awaitList(String... rows) {
        Ui.awaitTexts(host, tab.mRecylerView, rows);
    }

    @Test
    public void showsTodaysWeekAndEntriesAndMovesBetweenDays() {
        Date today = new Date();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Column 0 is Sunday and 6 is Saturday.
        int column = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // The second day stays in the same week: the next day, or the day before when today is
        // Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, column == 6 ? -1 : 1);
        Date other = c.getTime();
        entry("晨会", day(today, "yyyy-MM-dd 09:00:00"), day(today, "yyyy-MM-dd 10:00:00"));
        entry("周报", day(other, "yyyy-MM-dd 14:00:00"), day(other, "yyyy-MM-dd 15:30:00"));
        StandIn.signIn("13800000001", "abc123");
        openTab();
        // The header reads 今天 plus month, day and weekday, followed by each entry's start, end and
        // content.
        awaitList("今天 " + day(today, "M月d日 EEEE"), "09:00", "10:00", "晨会");
        assertEquals(day(today, "yyyy年M月"), tab.tvDate.getText().toString());
        assertEquals(CalendarAttr.CalendarType.WEEK, calendar().getCalendarType());
        // Folded to a week, the calendar is one cell high.
        assertEquals(tab.calendarView.getCellHeight(), tab.calendarView.getHeight());
        View todayCell = cell(column);
        assertEquals("今", ((android.widget.TextView) todayCell.findViewById(R.id.tv_date)).getText().toString());
        View marker = todayCell.findViewById(R.id.marker);
        StandIn.await(() -> marker.getVisibility() == View.VISIBLE);
        // With an entry today and today selected, its marker uses the white circle.
        assertEquals(R.drawable.shape_bg_white_circle, shadowOf(marker.getBackground()).getCreatedFromResId());
        // The back button is hidden while today is selected.
        assertEquals(View.GONE, tab.tvBack.getVisibility());

        Ui.tapRow(host, tab.mRecylerView, "晨会");
        ScheduleBean bean = (ScheduleBean) Ui.started(ScheduleDetailActivity.class).getSerializableExtra("schedule");
        assertEquals("晨会", bean.calendarRes.carlendarContent);

        // On Saturday column 5 is tapped, since column 7 does not exist.
        Ui.click(cell(column == 6 ? 5 : column + 1));
        // The header says 明天 or 昨天 for the day next to today.
        String otherTitle = (column == 6 ? "昨天 " : "明天 ") + day(other, "M月d日 EEEE");
        awaitList(otherTitle, "14:00", "15:30", "周报");
        assertEquals(View.VISIBLE, tab.tvBack.getVisibility());
        // Once another day is selected, today's marker turns orange.
        assertEquals(R.drawable.shape_bg_orange, shadowOf(todayCell.findViewById(R.id.marker).getBackground()).getCreatedFromResId());

        Ui.click(tab.tvBack);
        awaitList("今天 " + day(today, "M月d日 EEEE"), "09:00", "10:00", "晨会");
        assertEquals(View.GONE, tab.tvBack.getVisibility());

        // five swipes forward: five weeks on, always another month
        for (int i = 0; i < 5; i++) {
            // Each step without smoothing moves one week; idling lets the page settle before the
            // next one.
            tab.calendarView.setCurrentItem(tab.calendarView.getCurrentItem() + 1, false);
            Ui.idle();
        }
        c.setTime(today);
        // Five weeks is 35 days, and the selected day keeps today's weekday column, so the header
        // month is that of today plus 35.
        c.add(java.util.Calendar.DAY_OF_MONTH, 35);
        assertEquals(day(c.getTime(), "yyyy年M月"), tab.tvDate.getText().toString());
        // A day that is not today or next to it has no prefix, and an empty day shows 暂无日程.
        awaitList(day(c.getTime(), "M月d日 EEEE"), "暂无日程");

        // pulling the list down unfolds the whole month
        tab.coordinatorLayout.onStartNestedScroll(tab.mRecylerView, tab.mRecylerView, View.SCROLL_AXIS_VERTICAL);
        tab.coordinatorLayout.onNestedPreScroll(tab.mRecylerView, 0, -40, new int[2]);
        Ui.layout(host);
        assertEquals(CalendarAttr.CalendarType.MONTH, calendar().getCalendarType());
        // Unfolded, the calendar is six rows high and the list starts right under it.
        assertEquals(6 * tab.calendarView.getCellHeight(), tab.calendarView.getHeight());
        assertEquals(tab.mRecylerView.getTop(), tab.calendarView.getBottom());
    }

    @Test
    public void thePlusMenuStartsAnEntryAMeetingOrALeaveRequestAndTheHeaderSearchAndSettings() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        openTab();
        // Each menu item must start its screen and hide viewBg again.
        for (Object[] e : new Object[][]{{R.id.ll_meeting, AppointmentMeetingActivity.class}, {R.id.ll_holiday, HolidayMainActivity.class}}) {
            menu((Integer) e[0]);
            Ui.started((Class<?>) e[1]);
            assertEquals(View.GONE, tab.viewBg.getVisibility());
        }
        Ui.click(host.findViewById(R.id.iv_search));
        Ui.started(ScheduleSearchActivity.class);
        Ui.click(host.findViewById(R.id.iv_setting));
        Ui.started(ScheduleSettingActivity.class);
    }

    @Test
    public void aNewEntryShowsOnReturnToTheTab() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        openTab();
        awaitList("今天 " + day(new Date(), "M月d日 EEEE"), "暂无日程");
        // With no entries today, today's marker is hidden.
        View marker = cell(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1).findViewById(R.id.marker);
        assertEquals(View.GONE, marker.getVisibility());

        menu(R.id.ll_schedule);
        NewOrUpdateScheduleActivity add = Ui.open(NewOrUpdateScheduleActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.et_content)).setText("客户回访");
        Ui.click(add.findViewById(R.id.tv_add));
        StandIn.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the host makes the tab reload, which brings in the new entry.
        controller.pause().resume();
        StandIn.await(() -> {
            Ui.layout(host);
            return Ui.texts(tab.mRecylerView).contains("客户回访");
        });
        // After the reload today's marker shows.
        StandIn.await(() -> marker.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedReplyShowsTheEmptyRowAndAMissingCompanyIsFilledIn() {
        // With a blank company id on the account, the tab fetches the company and fills in entId
        // "1" and its name.
        StandIn.signIn("13800000001", "abc123").entId = "";
        // An entry whose times are not dates makes the entry reply fail.
        entry("坏数据", "bad", "bad");
        openTab();
        StandIn.await(() -> "1".equals(((ShuiGeApplication) RuntimeEnvironment.getApplication()).getUserInfo().entId));
        assertEquals("泰尔维诺科技有限公司", ((ShuiGeApplication) RuntimeEnvironment.getApplication()).getUserInfo().entName);

        controller.pause().resume();
        // On reload the failure shows the parse error as a toast and the list falls back to
        // today's empty row.
        StandIn.await(() -> "时间格式错误：bad".equals(ShadowToast.getTextOfLatestToast()));
        awaitList("今天 " + day(new Date(), "M月d日 EEEE"), "暂无日程");
    }
}
