/*
 * Robolectric tests host the Contacts fragment in a bare FragmentActivity and read its
 * RecyclerView rows as one flat list of texts. openTab commits the fragment with commitNow, so the
 * list can be looked up straight after the commit, and awaitRows waits until the list's texts
 * match the expected sequence exactly. The tests cover the department tree, the screens started
 * from a group row, the customer entry and the phone book, searching by name or mobile, and a
 * failed tree reply.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.mvp.contact.fragment.PhoneBookActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The Contacts tab, hosted in a plain activity as MainActivity's tab would host it. */
@RunWith(RobolectricTestRunner.class)
public class ContactListFragmentTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private FragmentActivity host;
    private RecyclerView list;

    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ContactListFragment.newInstance()).commitNow();
        list = Ui.view(host, R.id.recyclerview);
    }

    private void awaitRows(String... rows) {
        Ui.awaitTexts(host, list, rows);
    }

    @Test
    public void showsTheCompanyTreeAndOpensGroupsCustomersAndThePhoneBook() {
        StandIn.signIn("13800000001", "abc123");
        openTab();
        // Each tree row gives two texts, a department name and then its member count.
        awaitRows("总经办", "1", "研发部", "2");
        assertEquals("泰尔维诺科技有限公司", ((TextView) Ui.view(host, R.id.tv_company_name)).getText().toString());

        Ui.tapRow(host, list, "研发部");
        // The tapped group reaches OrganizationActivity as a serializable contact_group extra, and
        // 12 is that department's node id in the server data.
        ContactGroup group = (ContactGroup) Ui.started(OrganizationActivity.class).getSerializableExtra("contact_group");
        assertEquals("12", group.nodeId);
        Ui.click(Ui.view(host, R.id.ll_customer));
        // The customer entry starts CustomerManageActivity with no select_type extra, so the -1
        // default comes back.
        assertEquals(-1, Ui.started(CustomerManageActivity.class).getIntExtra("select_type", -1));
        Ui.click(Ui.view(host, R.id.ll_phone_book));
        Ui.started(PhoneBookActivity.class);
    }

    @Test
    public void searchesColleaguesByNameOrMobileAndAnEmptyBoxRestoresTheTree() {
        StandIn.signIn("13800000001", "abc123");
        openTab();
        awaitRows("总经办", "1", "研发部", "2");
        EditText search = Ui.view(host, R.id.et_search);

        search.setText("李");
        // A name search lists person rows, and each person row shows the name twice.
        awaitRows("李娜", "李娜");
        // A mobile number matches too, and it finds account 103.
        search.setText("13800000003");
        awaitRows("王强", "王强");
        // A lone space is treated as an empty box, so the tree comes back instead of a search
        // result.
        search.setText(" ");
        awaitRows("总经办", "1", "研发部", "2");
        // A query that matches nobody leaves the list with no rows.
        search.setText("赵");
        awaitRows();
        search.setText("张");
        awaitRows("张伟", "张伟");
        // Pressing the search key runs the same query again, and the single result stays.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows("张伟", "张伟");
        Ui.tapRow(host, list, "张伟");
        assertEquals("101", Ui.started(ContactDetailActivity.class).getStringExtra("contact_id"));
    }

    @Test
    public void aFailedTreeReplyIsShownAsAToast() {
        // The object returned by signIn has an entId field, and pointing it at enterprise 9 makes
        // the tree request come back as a failure.
        StandIn.signIn("13800000001", "abc123").entId = "9";
        openTab();
        StandIn.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the adapter holds no rows at all.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
