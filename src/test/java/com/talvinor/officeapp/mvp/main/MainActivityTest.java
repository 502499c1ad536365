/*
 * Checks the main screen's five tabs, the home tab's module entries, the Mine tab's card and its
 * rows, and that a company switch reaches both tabs. tab() switches the pager without smooth
 * scrolling and returns the view of the fragment at that index. Texts are read only after waiting
 * on a value the loaded data sets, such as the company name or the verification label.
 */
package com.talvinor.officeapp.mvp.main;

import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;
import com.talvinor.officeapp.mvp.meeting.activity.MeetingActivity;
import com.talvinor.officeapp.mvp.personal.activity.ChangeCompanyActivity;
import com.talvinor.officeapp.mvp.personal.activity.MyProfileActivity;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthActivity;
import com.talvinor.officeapp.mvp.personal.activity.SettingActivity;
import com.talvinor.officeapp.mvp.vote.activity.VoteActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The five tabs and the home tab's entries; the Mine tab's card, the avatar full size. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store is shared across the class, so the switching test puts the main-company flags back
     * when it ends.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void clear() {
        Ui.clearBus();
    }

    private View tab(MainActivity main, int position) {
        // Passing false makes the page current at once, before the layout that follows.
        main.vpHome.setCurrentItem(position, false);
        Ui.layout(main);
        return main.getSupportFragmentManager().getFragments().get(position).getView();
    }

    @Test
    public void fiveTabsAndTheHomeTabOpensEveryModule() {
        StandIn.signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.tlHome.getTabCount(); i++) titles.add(main.tlHome.getTabAt(i).getText().toString());
        assertEquals(asList("日程", "消息", "首页", "通讯录", "我的"), titles);

        View home = tab(main, 2);
        // Waits for the home tab's company text before any entry is clicked.
        StandIn.await(() -> "泰尔维诺科技有限公司".equals(((android.widget.TextView) home.findViewById(R.id.tv_company)).getText().toString()));
        // entries[i] must open opened[i]. Both arrays are read by the same index, so a new module
        // must be added to both at the same place.
        int[] entries = {R.id.ll_attendance, R.id.ll_approval, R.id.ll_meeting, R.id.ll_vote, R.id.ll_customer};
        Class<?>[] opened = {AttendanceActivity.class, HolidayMainActivity.class, MeetingActivity.class, VoteActivity.class,
                CustomerManageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Ui.click(home.findViewById(entries[i]));
            Ui.started(opened[i]);
        }
    }

    @Test
    public void theMineTabShowsMyCardAndOpensMyPages() {
        StandIn.signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, 4);
        // Waits for the verified label before comparing the card's whole list of eight texts.
        StandIn.await(() -> Ui.texts(mine).contains("已实名"));
        assertEquals(asList("张伟", "张伟", "已实名", "13800000001", "泰尔维诺科技有限公司", "个人信息", "切换企业", "设置"), Ui.texts(mine));
        int[] rows = {R.id.rl_profile, R.id.rl_change_company, R.id.rl_setting};
        Class<?>[] opened = {MyProfileActivity.class, ChangeCompanyActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.click(mine.findViewById(rows[i]));
            Ui.started(opened[i]);
        }
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyAndAPictureOpensFullSize() {
        StandIn.signIn("13800000002", "pass2024");
        String picture;
        // Adding the file and setting it on account 102 happen under the store's lock, so no
        // request can read the account between the two steps.
        synchronized (standIn.server.store()) {
            // A one-byte body is enough, because only the returned value is compared, against the
            // full-size screen's image_urls extra.
            picture = standIn.server.store().addFile("me.jpg", "image/jpeg", new byte[]{1});
            standIn.server.store().get("accounts", "102").addProperty("userPicture", picture);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, 4);
        StandIn.await(() -> mine.findViewById(R.id.iv_img).isShown());
        // This account is unverified, so its label reads as not verified, and tapping that label
        // opens real-name verification.
        assertEquals(asList("李娜", "未实名认证", "13800000002"), Ui.texts(mine).subList(0, 3));
        Ui.click(mine.findViewById(R.id.tv_unauth));
        Ui.started(RealNameAuthActivity.class);
        Ui.click(mine.findViewById(R.id.iv_img));
        BigImageActivity big = Ui.open(BigImageActivity.class);
        assertEquals(asList(picture), big.getIntent().getStringArrayListExtra("image_urls"));
    }

    @Test
    public void afterSwitchingCompanyMineAndHomeShowTheNewOne() {
        StandIn.signIn("13800000001", "abc123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View home = tab(main, 2);
        View mine = tab(main, 4);
        StandIn.await(() -> Ui.texts(mine).contains("泰尔维诺科技有限公司"));
        Ui.click(mine.findViewById(R.id.rl_change_company));
        // Pausing first makes the later resume() a real lifecycle step, and the test waits for
        // both tabs to show the new company after it.
        controller.pause();
        ChangeCompanyActivity change = Ui.open(ChangeCompanyActivity.class);
        View companies = Ui.view(change, R.id.rv_company);
        Ui.awaitTexts(change, companies, "泰尔维诺科技有限公司", "当前企业", "泰尔维诺华东分公司");
        Ui.tapRow(change, companies, "泰尔维诺华东分公司");
        // After the branch is tapped, the current-company label moves to the branch row.
        Ui.awaitTexts(change, companies, "泰尔维诺科技有限公司", "泰尔维诺华东分公司", "当前企业");
        try {
            controller.resume();
            StandIn.await(() -> Ui.texts(mine).contains("泰尔维诺华东分公司")
                    && "泰尔维诺华东分公司".equals(((android.widget.TextView) home.findViewById(R.id.tv_company)).getText().toString()));
        } finally {
            // Puts staff 201 back as the main company and 204 as not, since the switch changed
            // them in the class-wide store.
            standIn.server.store().get("staff", "201").addProperty("isMainOrg", "1");
            standIn.server.store().get("staff", "204").addProperty("isMainOrg", "0");
        }
    }
}
