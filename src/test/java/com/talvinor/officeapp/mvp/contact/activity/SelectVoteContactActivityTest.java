/*
 * Robolectric tests open the vote participant picker for a result and read back the result intent
 * it sets. open signs in and packs the preselected departments, given as id and name pairs, into
 * select_group, together with an empty select_person list and an all-select flag of false. Mode 0
 * picks departments and returns them under contact_group. Mode 1 picks people and returns
 * ContactPeople under contact_id, expanding ticked departments into their members. The tree
 * expands in place: a department's child link inserts its children beneath it, and tapping the
 * link again removes them.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.VoteBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing vote participants, answered with result code 100003. */
@RunWith(RobolectricTestRunner.class)
public class SelectVoteContactActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opened for result as the vote screens open it. */
    private SelectVoteContactActivity open(int mode, String... groupIdAndName) {
        StandIn.signIn("13800000001", "abc123");
        ArrayList<VoteBean.VoteOrganizationReqListBean> groups = new ArrayList<>();
        for (int i = 0; i < groupIdAndName.length; i += 2) {
            groups.add(new VoteBean.VoteOrganizationReqListBean(groupIdAndName[i], groupIdAndName[i + 1]));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVoteContactActivity.class);
        intent.putExtra("select_mode", mode);
        intent.putExtra("select_group", groups);
        intent.putExtra("select_person", new ArrayList<VoteBean.VoteSponserUserReqListBean>());
        intent.putExtra("is_person_all_select", false);
        return Robolectric.buildActivity(SelectVoteContactActivity.class, intent).setup().get();
    }

    @Test
    public void picksDepartmentsInTheExpandableTree() {
        // Department 11 is preselected, so it is already ticked when the tree loads.
        SelectVoteContactActivity picker = open(0, "11", "总经办");
        assertEquals("选择部门", Ui.text(picker, R.id.toolbar_title));
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级");
        Ui.tapInRow(picker, picker.mRecyclerView, "研发部", R.id.tv_child_group);
        // The child team appears directly below its parent in the same list.
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级", "移动组", "下级");
        // Ticking department 12 adds to the preselected department 11, so the result lists both,
        // 11 first and then 12.
        Ui.tapRow(picker, picker.mRecyclerView, "研发部");
        Ui.click(picker.findViewById(R.id.bt_submit));

        // 100003 is the result code the picker answers with, and each returned department keeps
        // its node id.
        assertEquals(100003, shadowOf(picker).getResultCode());
        List<String> names = new ArrayList<>();
        for (ContactGroup g : (List<ContactGroup>) shadowOf(picker).getResultIntent().getSerializableExtra("contact_group")) {
            names.add(g.nodeName + g.nodeId);
        }
        assertEquals(asList("总经办11", "研发部12"), names);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void picksPeopleAndTheMembersOfTickedDepartments() {
        SelectVoteContactActivity picker = open(1);
        assertEquals("选择人员", Ui.text(picker, R.id.toolbar_title));
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级");
        Ui.tapInRow(picker, picker.mRecyclerView, "研发部", R.id.tv_child_group);
        // In people mode, expanding a department also lists its direct members.
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级", "移动组", "下级", "李娜", "李娜");
        // A second tap on the same link collapses the children, and a third tap expands them
        // again.
        Ui.tapInRow(picker, picker.mRecyclerView, "研发部", R.id.tv_child_group);
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级");
        Ui.tapInRow(picker, picker.mRecyclerView, "研发部", R.id.tv_child_group);
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级", "移动组", "下级", "李娜", "李娜");
        // Ticking the team and the direct member covers all of department 12's people without
        // ticking the department row.
        Ui.tapRow(picker, picker.mRecyclerView, "移动组");
        Ui.tapRow(picker, picker.mRecyclerView, "李娜");
        // Not every row is ticked, so the select-all box stays clear.
        assertFalse(picker.cbAll.isChecked());
        Ui.click(picker.findViewById(R.id.bt_submit));

        // In people mode the result intent appears only some time after submit, so the test waits
        // for it.
        StandIn.await(() -> shadowOf(picker).getResultIntent() != null);
        assertEquals(100003, shadowOf(picker).getResultCode());
        TreeSet<String> ids = new TreeSet<>();
        for (ContactPeople p : (List<ContactPeople>) shadowOf(picker).getResultIntent().getSerializableExtra("contact_id")) {
            ids.add(p.id);
        }
        // The TreeSet sorts the ids, so the check does not depend on the order the picker returns
        // them in: 102 directly and 103 through the team.
        assertEquals("[102, 103]", ids.toString());
        // The flag is read with a default of true, so getting false proves the picker wrote it.
        assertFalse(shadowOf(picker).getResultIntent().getBooleanExtra("is_person_all_select", true));
    }

    @Test
    public void nothingTickedIsRefusedAndSelectAllTicksEveryRow() {
        SelectVoteContactActivity picker = open(0);
        Ui.awaitTexts(picker, picker.mRecyclerView, "总经办", "下级", "研发部", "下级");
        // Submitting with nothing ticked shows a prompt toast and keeps the picker open.
        Ui.click(picker.findViewById(R.id.bt_submit));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Select-all ticks both top-level departments, so two groups come back.
        Ui.click(picker.cbAll);
        Ui.click(picker.findViewById(R.id.bt_submit));
        assertEquals(2, ((List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("contact_group")).size());
    }
}
