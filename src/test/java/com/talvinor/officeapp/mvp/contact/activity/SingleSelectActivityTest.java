/*
 * Robolectric tests walk the single colleague picker, where each department level is a new screen
 * and tapping a person ends the pick by posting a SelectPeople on the event bus under
 * contact_people. freshBus clears the bus and signs in before each test, so earlier posts cannot
 * reach the recorder. The select_type extra chooses the toolbar title, and it is passed on to
 * screens reopened from the breadcrumb.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;
import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.SelectPeople;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picking one colleague; the pick goes back on the event bus. */
@RunWith(RobolectricTestRunner.class)
public class SingleSelectActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void freshBus() {
        Ui.clearBus();
        StandIn.signIn("13800000001", "abc123");
    }

    /** Opened as the customer permission screen opens it to pick the responsible colleague. */
    private SingleSelectActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleSelectActivity.class);
        intent.putExtra("select_type", type);
        return Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
    }

    @Test
    public void walksDownTheTreeAndPostsThePickedColleague() {
        Ui.Events events = new Ui.Events();
        SingleSelectActivity root = open(0);
        assertEquals("联系人", Ui.text(root, R.id.toolbar_title));
        assertEquals(View.GONE, root.rlBottom.getVisibility());
        // Rows are department names with member counts and have no child link, so tapping a row
        // drills down rather than ticking.
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "研发部( 2人)");

        Ui.tapRow(root, root.mRecyclerView, "研发部( 2人)");
        SingleSelectActivity rd = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(rd, rd.mRecyclerView, "移动组( 1人)", "李娜", "李娜");
        Ui.awaitTexts(rd, rd.rvOrg, "泰尔维诺科技有限公司", ">", "研发部");

        // Tapping a person posts the pick at once and finishes every screen of the walk, the root
        // included.
        Ui.tapRow(rd, rd.mRecyclerView, "李娜");
        SelectPeople picked = (SelectPeople) events.received.get(0);
        assertEquals("contact_people", events.tags.get(0));
        // The posted type is 0 and the picked person is account 102.
        assertEquals(0, picked.type);
        assertEquals("102", picked.contactPeople.id);
        assertEquals("李娜", picked.contactPeople.name);
        assertTrue(root.isFinishing() && rd.isFinishing());
    }

    @Test
    public void searchesTheLevelAndTheBreadcrumbJumpsBack() {
        SingleSelectActivity root = open(3);
        assertEquals("选择接收人", Ui.text(root, R.id.toolbar_title));
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "研发部( 2人)");
        // Search works on the top level too, and it finds a member of a nested team.
        root.etSearch.setText("王");
        Ui.awaitTexts(root, root.mRecyclerView, "王强", "王强");
        root.etSearch.setText("");
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "研发部( 2人)");

        Ui.tapRow(root, root.mRecyclerView, "研发部( 2人)");
        SingleSelectActivity rd = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(rd, rd.mRecyclerView, "移动组( 1人)", "李娜", "李娜");
        // Inside department 12, a search for someone outside it gives no rows.
        rd.etSearch.setText("张");
        Ui.awaitTexts(rd, rd.mRecyclerView);
        rd.etSearch.setText("李");
        Ui.awaitTexts(rd, rd.mRecyclerView, "李娜", "李娜");
        rd.etSearch.setText("");
        Ui.awaitTexts(rd, rd.mRecyclerView, "移动组( 1人)", "李娜", "李娜");

        Ui.tapRow(rd, rd.mRecyclerView, "移动组( 1人)");
        SingleSelectActivity mobile = Ui.open(SingleSelectActivity.class);
        // Jumping to the middle crumb finishes all three screens and opens a new screen for
        // department 12.
        Ui.tapRow(mobile, mobile.rvOrg, "研发部");
        assertTrue(root.isFinishing() && rd.isFinishing() && mobile.isFinishing());
        SingleSelectActivity back = Ui.open(SingleSelectActivity.class);
        // The reopened screen keeps the caller's type 3.
        assertEquals(3, back.getIntent().getIntExtra("select_type", -1));
        Ui.awaitTexts(back, back.mRecyclerView, "移动组( 1人)", "李娜", "李娜");

        // Unlike the department screen's root crumb, which only finishes, this crumb starts the
        // top-level picker again.
        Ui.tapRow(back, back.rvOrg, "泰尔维诺科技有限公司");
        // the root crumb reopens the top level for the same caller (select_type 3)
        assertEquals(3, Ui.started(SingleSelectActivity.class).getIntExtra("select_type", -1));
    }
}
