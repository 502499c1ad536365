/*
 * Checks the meeting home screen. Its title and three tabs each hold a fragment with a meeting
 * list; list switches tabs and reaches into the matching fragment's RecyclerView. One test reads
 * the all-meetings and own-meetings lists and opens a meeting's detail with its id. The other
 * breaks the login token so the load fails, then checks the error view, the toast, and that the
 * add menu still opens booking.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The meeting home screen, its three lists and its booking menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MeetingActivityTest {
    /**
     * Class-wide rule; each test signs in itself before opening the screen.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opened as the home tab opens it: a plain intent. */
    private static MeetingActivity open() {
        return Robolectric.buildActivity(MeetingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingActivity.class)).setup().get();
    }

    /** The list of a tab, after switching to it. */
    private static View list(MeetingActivity screen, int tab) {
        screen.vpMeeting.setCurrentItem(tab);
        // Idling after the tab switch lets the pager create the tab's fragment view. The code then
        // relies on fragment index matching tab index.
        Ui.idle();
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void listsTheMeetingsByTabAndOpensOne() {
        StandIn.signIn("13800000001", "abc123");
        MeetingActivity screen = open();
        assertEquals("会议 全部会议 我发起的 我参与的", Ui.text(screen, R.id.toolbar_title) + " " + screen.tlMeeting.getTabAt(0).getText()
                + " " + screen.tlMeeting.getTabAt(1).getText() + " " + screen.tlMeeting.getTabAt(2).getText());
        View all = list(screen, 0);
        // Each meeting gives four texts: topic, state, time and creator. The rows run from the
        // latest start to the earliest.
        Ui.awaitTexts(screen, all, "季度总结会", "未开始", "01月10日 周四 09:00 - 10:00", "张伟",
                "需求讨论会", "已结束", "01月03日 周五 10:00 - 11:00", "李娜",
                "项目评审会", "进行中", "01月02日 周四 14:00 - 15:00", "张伟");
        Ui.tapRow(screen, all, "需求讨论会");
        // Tapping a row passes that meeting's id to the detail screen as "meeting_id".
        assertEquals("403", Ui.started(MyMeetingActivity.class).getStringExtra("meeting_id"));

        View mine = list(screen, 1);
        // The second tab leaves out the meeting created by the other user.
        Ui.awaitTexts(screen, mine, "季度总结会", "未开始", "01月10日 周四 09:00 - 10:00", "张伟",
                "项目评审会", "进行中", "01月02日 周四 14:00 - 15:00", "张伟");
    }

    @Test
    public void aFailedLoadShowsATipAndTheMenuBooksAMeeting() {
        StandIn.signIn("13800000001", "abc123");
        ((ShuiGeApplication) RuntimeEnvironment.getApplication()).getUserInfo().token = "expired";
        MeetingActivity screen = open();
        View all = list(screen, 0);
        // A failed load shows the list's empty view with an error line, plus a login-expired
        // toast.
        Ui.awaitTexts(screen, all, "暂无数据", "发生了错误哦~");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());

        // item_add still starts the booking screen when the list failed to load.
        shadowOf(screen).clickMenuItem(R.id.item_add);
        Ui.started(AppointmentMeetingActivity.class);
    }
}
