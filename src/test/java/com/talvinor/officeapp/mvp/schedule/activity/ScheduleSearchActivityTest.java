/*
 * Tests ScheduleSearchActivity, which queries the signed-in account's entries as etSearch changes
 * and shows matches in mRecyclerView as rows with creator, content, and creator plus start time.
 * Tapping a row starts ScheduleDetailActivity with the entry's bean under "schedule".
 * Whitespace-only text hides and empties the list, a search without hits shows the list empty, and
 * a failed search shows the server's message as a toast and hides the list. iv_close finishes the
 * screen.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.content.Intent;
import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ScheduleBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching my entries, as the Schedule tab's search opens the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ScheduleSearchActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void findsMyEntriesAsITypeAndOpensOne() {
        StandIn.signIn("13800000001", "abc123");
        ScheduleSearchActivity search = Robolectric.buildActivity(ScheduleSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleSearchActivity.class)).setup().get();
        // "周" matches seeded entry 301.
        search.etSearch.setText("周");
        Ui.awaitTexts(search, search.mRecyclerView, "张伟", "项目周会", "张伟 2020-1-6 下午 16:00");
        Ui.tapRow(search, search.mRecyclerView, "项目周会");
        // The bean passed on carries the stored record, so its id is 301.
        ScheduleBean bean = (ScheduleBean) Ui.started(ScheduleDetailActivity.class).getSerializableExtra("schedule");
        assertEquals("301", bean.calendarRes.id);

        search.etSearch.setText("客户");
        Ui.awaitTexts(search, search.mRecyclerView, "张伟", "客户拜访", "张伟 2020-1-7 上午 9:00");
        search.etSearch.setText(" ");
        // Text of only whitespace counts as empty: the list is hidden and holds no items.
        assertEquals(View.GONE, search.mRecyclerView.getVisibility());
        assertEquals(0, search.mRecyclerView.getAdapter().getItemCount());

        search.etSearch.setText("没有的");
        // A search with no hits shows the list, unlike blank text, but with no items.
        StandIn.await(() -> search.mRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals(0, search.mRecyclerView.getAdapter().getItemCount());

        // a failed search hides the list
        ((com.talvinor.officeapp.app.ShuiGeApplication) RuntimeEnvironment.getApplication()).getUserInfo().id = null;
        search.etSearch.setText("周会");
        StandIn.await(() -> "缺少参数 createdBy".equals(ShadowToast.getTextOfLatestToast()));
        // On a failed search the list is hidden again.
        assertEquals(View.GONE, search.mRecyclerView.getVisibility());

        Ui.click(search.findViewById(R.id.iv_close));
        assertTrue(search.isFinishing());
    }
}
