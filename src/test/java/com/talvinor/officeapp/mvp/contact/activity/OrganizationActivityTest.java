/*
 * Robolectric tests open the department screen with a serialized ContactGroup and check its two
 * lists: the department's rows in recyclerview and the breadcrumb in rv_org, whose items alternate
 * between a name and a separator. Drilling into a child team starts another copy of the screen
 * with a longer breadcrumb. Tapping a crumb finishes the screens below it and reopens that level.
 * Typing filters within the department, while the keyboard action runs the same query across the
 * whole company.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ContactGroup;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A department of the tree, with its breadcrumb; searching inside it. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opened as the Contacts tab opens it from a group row. */
    private OrganizationActivity open(String nodeId, String nodeName, String nodeCode) {
        // The constructor takes only the name and the node id, so nodeCode is set separately.
        ContactGroup group = new ContactGroup(nodeName, nodeId);
        group.nodeCode = nodeCode;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class);
        intent.putExtra("contact_group", group);
        return Robolectric.buildActivity(OrganizationActivity.class, intent).setup().get();
    }

    @Test
    public void drillsIntoDepartmentsAndJumpsBackAlongTheBreadcrumb() {
        StandIn.signIn("13800000001", "abc123");
        OrganizationActivity rd = open("12", "研发部", "002");
        // The toolbar shows the company name, not the department's name.
        assertEquals("泰尔维诺科技有限公司", ((TextView) Ui.view(rd, R.id.toolbar_title)).getText().toString());
        RecyclerView crumbs = Ui.view(rd, R.id.rv_org);
        // Department 12 lists its child team with that team's member count, followed by a direct
        // member.
        Ui.awaitTexts(rd, Ui.view(rd, R.id.recyclerview), "移动组", "1", "李娜", "李娜");
        Ui.awaitTexts(rd, crumbs, "泰尔维诺科技有限公司", ">", "研发部");

        Ui.tapRow(rd, Ui.view(rd, R.id.recyclerview), "移动组");
        OrganizationActivity mobile = Ui.open(OrganizationActivity.class);
        Ui.awaitTexts(mobile, Ui.view(mobile, R.id.recyclerview), "王强", "王强");
        Ui.awaitTexts(mobile, Ui.view(mobile, R.id.rv_org), "泰尔维诺科技有限公司", ">", "研发部", ">", "移动组");

        Ui.tapRow(mobile, Ui.view(mobile, R.id.recyclerview), "王强");
        // A person row opens the detail screen for that account, here 103.
        assertEquals("103", Ui.started(ContactDetailActivity.class).getStringExtra("contact_id"));

        // Jumping to a middle crumb finishes both screens of the walk and starts a fresh screen
        // for that department.
        Ui.tapRow(mobile, Ui.view(mobile, R.id.rv_org), "研发部");
        assertTrue(rd.isFinishing() && mobile.isFinishing());
        OrganizationActivity back = Ui.open(OrganizationActivity.class);
        Ui.awaitTexts(back, Ui.view(back, R.id.rv_org), "泰尔维诺科技有限公司", ">", "研发部");

        // The root crumb finishes this screen.
        Ui.tapRow(back, Ui.view(back, R.id.rv_org), "泰尔维诺科技有限公司");
        assertTrue(back.isFinishing());
    }

    @Test
    public void typingSearchesInsideTheDepartmentAndTheSearchKeySearchesTheCompany() {
        StandIn.signIn("13800000001", "abc123");
        OrganizationActivity rd = open("12", "研发部", "002");
        RecyclerView list = Ui.view(rd, R.id.recyclerview);
        EditText search = Ui.view(rd, R.id.et_search);
        Ui.awaitTexts(rd, list, "移动组", "1", "李娜", "李娜");
        search.setText("王");
        Ui.awaitTexts(rd, list, "王强", "王强");
        // A name outside this department gives no rows while typing.
        search.setText("张");
        Ui.awaitTexts(rd, list);
        // The done key widens the same query to the whole company, which finds account 101.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.awaitTexts(rd, list, "张伟", "张伟");
        // Clearing the box brings back the department's own rows.
        search.setText("");
        Ui.awaitTexts(rd, list, "移动组", "1", "李娜", "李娜");
    }

    @Test
    public void aDepartmentThatIsGoneIsReported() {
        StandIn.signIn("13800000001", "abc123");
        // Node 99 has no department, so the screen reports that the department is missing and its
        // list stays empty.
        OrganizationActivity gone = open("99", "已撤销", "009");
        StandIn.await(() -> "部门不存在".equals(ShadowToast.getTextOfLatestToast()));
        Ui.awaitTexts(gone, Ui.view(gone, R.id.recyclerview));
    }
}
