/*
 * Opens VoteParticularActivity the way the detail screen does: it taps an option of the ended vote
 * 7003 and builds the screen from the recorded intent. It then checks each option's voter list in
 * list and card layouts, and the anonymous form of that list. It reuses VoteDetailActivityTest's
 * open() and copy() and clears the bus before each test, as that class does.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.content.Intent;
import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.VoteBean;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Who voted for what, opened by tapping an option of a vote one has voted in. */
@RunWith(RobolectricTestRunner.class)
public class VoteParticularActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void forgetOldScreens() {
        Ui.clearBus();
    }

    @Test
    public void showsTheVotersAsAListOrAsCards() {
        VoteDetailActivity detail = VoteDetailActivityTest.open("7003", "13800000001", "abc123");
        Ui.tapRow(detail, detail.mRecyclerView, "合唱");
        Intent intent = Ui.started(VoteParticularActivity.class);
        VoteParticularActivity screen = Robolectric.buildActivity(VoteParticularActivity.class, intent).setup().get();
        assertEquals("投票明细", Ui.text(screen, R.id.toolbar_title));
        // Each option has one voter out of two ballots, so each shows 1人已投 and 50.0%.
        Ui.awaitTexts(screen, screen.mRecyclerView, "相声", "1人已投", "50.0%", "张伟", "张伟", "合唱", "1人已投", "50.0%", "李娜", "李娜");

        Ui.click(screen.tvChangeH);
        assertEquals(View.GONE + " " + View.VISIBLE, screen.llVertical.getVisibility() + " " + screen.llHorizontal.getVisibility());
        // Layout is forced after switching so that the horizontal RecyclerView, hidden until now,
        // has rows to read.
        Ui.layout(screen);
        assertEquals("[相声, 1人已投, 50.0%, 张伟, 张伟]", Ui.texts(Ui.row(screen, screen.mHorizRecyclerView, 0)).toString());
        Ui.click(screen.findViewById(R.id.tv_change_v));
        assertEquals(View.VISIBLE + " " + View.GONE, screen.llVertical.getVisibility() + " " + screen.llHorizontal.getVisibility());

        VoteBean vote = (VoteBean) intent.getSerializableExtra("vote");
        // The intent's VoteBean is set to isVoteAnonymous 2 and passed to a fresh screen, which
        // shows 匿名 in place of both voter texts for every option.
        vote.isVoteAnonymous = "2";
        VoteParticularActivity anonymous = Robolectric.buildActivity(VoteParticularActivity.class,
                new Intent(intent).putExtra("vote", vote)).setup().get();
        Ui.awaitTexts(anonymous, anonymous.mRecyclerView, "相声", "1人已投", "50.0%", "匿名", "匿名", "合唱", "1人已投", "50.0%", "匿名", "匿名");
    }

    @Test
    public void resultsForTheSponsorOnlyAreRefusedToOthers() {
        String id = VoteDetailActivityTest.copy(standIn.server.store(), "7003");
        // Sets sponsorVisible 1 on the stored copy. The second account tapping an option then gets
        // a refusal toast, and no screen is started.
        standIn.server.store().get("votes", id).addProperty("sponsorVisible", "1");
        VoteDetailActivity detail = VoteDetailActivityTest.open(id, "13800000002", "pass2024");
        Ui.tapRow(detail, detail.mRecyclerView, "相声");
        assertEquals("您没有权限查看结果", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
