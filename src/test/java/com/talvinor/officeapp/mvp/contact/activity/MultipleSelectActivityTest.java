/*
 * Robolectric tests walk the multi-select colleague picker, whose ticked people and departments
 * are kept in ShuiGeApplication, so a deeper screen sees ticks made on the screens above it.
 * freshBus clears the event bus and signs in before every test, and Ui.Events records the tag and
 * payload of whatever is posted when next is pressed. Group rows read as a name with its member
 * count followed by a child link, while person rows show the name twice. Each test opens a level
 * with a select_type and drills down through the new screens that the child link starts.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPeople;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picking several colleagues and departments; the selection lives in the application. */
@RunWith(RobolectricTestRunner.class)
public class MultipleSelectActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * The selection is read from this application object through getSelectedGroup and
     * getSelectedPeople.
     */
    private ShuiGeApplication app;

    @Before
    public void freshBus() {
        // The bus is cleared first so that events from an earlier test cannot reach this test's
        // recorder.
        Ui.clearBus();
        StandIn.signIn("13800000001", "abc123");
        app = (ShuiGeApplication) RuntimeEnvironment.getApplication();
    }

    /** Opened as the sharing rows of the customer screens open it (select_type 1), or as others do. */
    private MultipleSelectActivity open(int type) {
        Intent intent = new Intent(app, MultipleSelectActivity.class);
        intent.putExtra("select_type", type);
        return Robolectric.buildActivity(MultipleSelectActivity.class, intent).setup().get();
    }

    /**
     * The bottom counter text, which reports how many people are selected.
     */
    private String count(MultipleSelectActivity screen) {
        return screen.tvSelectNum.getText().toString();
    }

    @Test
    public void ticksPeopleAndDepartmentsAndAFullyTickedLevelFoldsIntoItsDepartment() {
        Ui.Events events = new Ui.Events();
        MultipleSelectActivity root = open(1);
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        // Tapping the row itself ticks the department and counts its one member.
        Ui.tapRow(root, root.mRecyclerView, "总经办( 1人)");
        assertEquals("已选择1人", count(root));

        // Tapping the child link instead of the row opens the next level as a new screen.
        Ui.tapInRow(root, root.mRecyclerView, "研发部( 2人)", R.id.tv_child_group);
        MultipleSelectActivity rd = Ui.open(MultipleSelectActivity.class);
        Ui.awaitTexts(rd, rd.mRecyclerView, "移动组( 1人)", "下级", "李娜", "李娜");
        Ui.tapRow(rd, rd.mRecyclerView, "李娜");
        assertEquals("已选择2人", count(rd));
        Ui.tapRow(rd, rd.mRecyclerView, "移动组( 1人)");
        assertEquals("已选择3人", count(rd));
        // With every row of this level ticked, the selection holds two groups and no single
        // person, and the count stays 1 + 2 = 3.
        assertEquals(2, app.getSelectedGroup().size());
        assertTrue(app.getSelectedPeople().isEmpty());
        // Unticking the person breaks the fold: the groups become the top department and the still
        // ticked team, and the count drops to 1 + 1 = 2.
        Ui.tapRow(rd, rd.mRecyclerView, "李娜");
        assertEquals("已选择2人", count(rd));
        assertEquals("[总经办, 移动组]", names(app));

        // With type 1, next posts an empty people list under contact_people_list, because every
        // tick is a group, and it finishes both screens of the walk.
        Ui.click(rd.findViewById(R.id.tv_next));
        assertEquals("contact_people_list", events.tags.get(0));
        assertTrue(((List<?>) events.received.get(0)).isEmpty());
        assertTrue(root.isFinishing() && rd.isFinishing());
    }

    @Test
    public void otherPickersGetTheMembersOfTheTickedDepartments() {
        Ui.Events events = new Ui.Events();
        MultipleSelectActivity root = open(6);
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        root.etSearch.setText("王");
        Ui.awaitTexts(root, root.mRecyclerView, "王强", "王强");
        // The search result row ticks a single person, account 103.
        Ui.tapRow(root, root.mRecyclerView, "王强");
        root.etSearch.setText("");
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        // Ticking department 12 then adds its two members, which brings the count to 3.
        Ui.tapRow(root, root.mRecyclerView, "研发部( 2人)");
        assertEquals("已选择3人", count(root));

        Ui.click(root.findViewById(R.id.tv_next));
        // For type 6 the post arrives later, so the test waits for it, and the ticked department
        // is sent as its members.
        StandIn.await(() -> !events.received.isEmpty());
        assertEquals("contact_cc_list", events.tags.get(0));
        StringBuilder ids = new StringBuilder();
        for (Object p : (List<?>) events.received.get(0)) ids.append(((ContactPeople) p).id).append(' ');
        // Account 103 was ticked on its own and is also a member of the department, yet it appears
        // only once in the list: 103 and then 102, even though the counter showed 3.
        assertEquals("103 102 ", ids.toString());
    }

    @Test
    public void aBreadcrumbJumpKeepsThePathAboveTheTappedDepartment() {
        // A sub-team under node 13 makes the walk three levels deep. The test reads back the id
        // that put gave the object and removes the team at the end, so later tests see the usual
        // tree.
        com.google.gson.JsonObject team = new com.google.gson.JsonObject();
        team.addProperty("entId", "1");
        team.addProperty("parentId", "13");
        team.addProperty("nodeName", "小程序组");
        standIn.server.store().put("departments", team);
        MultipleSelectActivity screen = open(1);
        for (String group : new String[]{"研发部( 2人)", "移动组( 1人)", "小程序组( 0人)"}) {
            // The lambda needs an effectively final copy, because screen is reassigned on every
            // pass.
            MultipleSelectActivity current = screen;
            StandIn.await(() -> {
                // The current screen is laid out on each check so that its rows can be read.
                Ui.layout(current);
                return Ui.texts(current.mRecyclerView).contains(group);
            });
            Ui.tapInRow(current, current.mRecyclerView, group, R.id.tv_child_group);
            screen = Ui.open(MultipleSelectActivity.class);
        }
        // Tapping the middle crumb in rvOrg opens a new screen for that department.
        Ui.tapRow(screen, screen.rvOrg, "移动组");
        MultipleSelectActivity back = Ui.open(MultipleSelectActivity.class);
        // The new breadcrumb ends at the tapped department: it keeps the crumbs above it and drops
        // the deeper teams.
        Ui.awaitTexts(back, back.rvOrg, "泰尔维诺科技有限公司", ">", "研发部", ">", "移动组");
        standIn.server.store().remove("departments", team.get("id").getAsString());
    }

    @Test
    public void aDepartmentThatFailsToLoadPostsNothing() {
        com.google.gson.JsonObject dept = new com.google.gson.JsonObject();
        dept.addProperty("entId", "1");
        dept.addProperty("parentId", "");
        dept.addProperty("nodeName", "市场部");
        // An empty parentId puts this memberless department at the top level.
        standIn.server.store().put("departments", dept);
        Ui.Events events = new Ui.Events();
        MultipleSelectActivity root = open(7);
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "下级", "研发部( 2人)", "下级", "市场部( 0人)", "下级");
        Ui.tapRow(root, root.mRecyclerView, "市场部( 0人)");
        // Removing the department after it was ticked but before next makes loading its members
        // fail at submit time.
        standIn.server.store().remove("departments", dept.get("id").getAsString());
        Ui.click(root.findViewById(R.id.tv_next));
        // The failure shows only as a toast, nothing is posted, and the screen stays open.
        StandIn.await(() -> "部门不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(events.received.isEmpty());
        assertTrue(!root.isFinishing());
    }

    @Test
    public void tickingTheSearchResultsInsideADepartmentSelectsOnlyThosePeople() {
        MultipleSelectActivity root = open(1);
        Ui.awaitTexts(root, root.mRecyclerView, "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        Ui.tapInRow(root, root.mRecyclerView, "研发部( 2人)", R.id.tv_child_group);
        MultipleSelectActivity rd = Ui.open(MultipleSelectActivity.class);
        Ui.awaitTexts(rd, rd.mRecyclerView, "移动组( 1人)", "下级", "李娜", "李娜");
        // Inside a department, ticking a search result selects only that person, so no group is
        // held.
        rd.etSearch.setText("李");
        Ui.awaitTexts(rd, rd.mRecyclerView, "李娜", "李娜");
        Ui.tapRow(rd, rd.mRecyclerView, "李娜");
        assertEquals("已选择1人", count(rd));
        assertTrue(app.getSelectedGroup().isEmpty());
        assertEquals(1, app.getSelectedPeople().size());
    }

    private static String names(ShuiGeApplication app) {
        StringBuilder sb = new StringBuilder("[");
        for (com.talvinor.officeapp.entry.ContactGroup g : app.getSelectedGroup()) {
            sb.append(sb.length() > 1 ? ", " : "").append(g.nodeName);
        }
        return sb.append("]").toString();
    }
}
