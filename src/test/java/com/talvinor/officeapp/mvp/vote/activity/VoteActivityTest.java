/*
 * Opens VoteActivity for a signed-in account and reads the lists of its three tabs, each a
 * fragment's recyclerview reached through list(), against the seeded votes. Other tests check that
 * the add button is gated by permission for two accounts and how a list shows a failing request.
 * The failure test swaps one route on standIn.server and calls VoteRoutes.register in finally, so
 * the class-wide server gets its routes back even when an assertion fails.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.content.Intent;
import android.view.View;

import com.talvinor.backend.Failure;
import com.talvinor.backend.VoteRoutes;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The three vote lists, and who may start a vote. */
@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opened as the home tab opens it. */
    private static VoteActivity open(String phone, String password) {
        StandIn.signIn(phone, password);
        return Robolectric.buildActivity(VoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoteActivity.class)).setup().get();
    }

    private static View list(VoteActivity screen, int tab) {
        // The pager page is selected first so its fragment has a view. getFragments() is then
        // indexed by tab position, so 0 gives the pending list and 2 the caller's own votes.
        screen.vpVote.setCurrentItem(tab);
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void listsPendingAndMyVotesAndOpensOne() {
        VoteActivity screen = open("13800000001", "abc123");
        assertEquals("投票", Ui.text(screen, R.id.toolbar_title));
        assertEquals("待投票 已投票 我发起的", screen.tlVote.getTabAt(0).getText() + " "
                + screen.tlVote.getTabAt(1).getText() + " " + screen.tlVote.getTabAt(2).getText());
        View pending = list(screen, 0);
        // Each row's texts appear in view order: the name twice, the state, the title, the
        // deadline, two counts and the caller's own voting state.
        Ui.awaitTexts(screen, pending,
                "李娜", "李娜", "进行中", "午餐订哪家", "截止：2099-12-31 12:00:00", "1", "1", "未投票",
                "张伟", "张伟", "进行中", "季度团建去哪里", "截止：2099-12-31 18:00:00", "3", "0", "未投票");
        Ui.awaitTexts(screen, list(screen, 2),
                "张伟", "张伟", "已结束", "年会节目投票", "截止：2024-01-10 18:00:00", "8", "2", "已投票",
                "张伟", "张伟", "进行中", "季度团建去哪里", "截止：2099-12-31 18:00:00", "3", "0", "未投票");

        // The pager is switched back to tab 0 because list(screen, 2) left it on the third page.
        screen.vpVote.setCurrentItem(0);
        Ui.tapRow(screen, pending, "午餐订哪家");
        // The row passes the vote's id 7002 as a string extra under "vote", the same form
        // VoteDetailActivityTest.open uses.
        assertEquals("7002", Ui.started(VoteDetailActivity.class).getStringExtra("vote"));
    }

    @Test
    public void onlyPermittedPeopleMayStartAVote() {
        Ui.click(open("13800000001", "abc123").findViewById(R.id.ib_add_vote));
        // The screen starts only after an asynchronous step, so the test waits for a started
        // activity instead of reading it at once. The second account gets a refusal toast instead.
        StandIn.await(() -> shadowOf().peekNextStartedActivity() != null);
        Ui.started(AddVoteActivity.class);

        Ui.click(open("13800000002", "pass2024").findViewById(R.id.ib_add_vote));
        StandIn.await(() -> "您没有权限发起投票哦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedListShowsATip() {
        // Replacing the pending-list route with one that throws Failure makes the list show its
        // empty and error tips, and shows the failure's message as a toast.
        standIn.server.route("POST", "vote/findVoteWait", req -> {
            throw new Failure("服务繁忙");
        });
        try {
            VoteActivity screen = open("13800000001", "abc123");
            View pending = list(screen, 0);
            Ui.awaitTexts(screen, pending, "暂无数据", "发生了错误哦~");
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        } finally {
            VoteRoutes.register(standIn.server);
        }
    }

    private static org.robolectric.shadows.ShadowApplication shadowOf() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }
}
