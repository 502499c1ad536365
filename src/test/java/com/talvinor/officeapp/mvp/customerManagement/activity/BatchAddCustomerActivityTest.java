/*
 * Covers the bulk import of customers. Entries picked from the phone book arrive in the batch
 * screen, where they can be edited, added to, removed and given a sharing range before they are
 * sent to the server. Every test starts from a cleared event bus and a granted contacts permission
 * with three seeded contacts. The StandIn server records the created persons, so results are read
 * back from its store. Rows that fail to save stay in the list while saved ones leave it. One test
 * swaps a server route and restores it in finally, so later tests see the normal routes.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvinor.backend.CustomerRoutes;
import com.talvinor.backend.RawReply;
import com.talvinor.officeapp.FakeContacts;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Importing customers in bulk from the phone book, with a sharing range. */
@RunWith(RobolectricTestRunner.class)
public class BatchAddCustomerActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void phoneBook() {
        // Cleared so that selections posted in one test are not delivered to the screens of
        // another.
        Ui.clearBus();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Numbers are stored with separators; the batch rows later show them reduced to digits.
        FakeContacts.seed("张三", "138-0000 1111", "李四", "139 0000 2222", "Anna", "13700000000");
    }

    /** Opened as the phone book picker opens it, with the picked entries. */
    private BatchAddCustomerActivity open(String... nameAndPhone) {
        ArrayList<ContactPeople> picked = new ArrayList<>();
        // Arguments alternate name and phone, so an even count is expected; each entry gets "#" as
        // its third field, and no arguments give an empty list.
        for (int i = 0; i < nameAndPhone.length; i += 2) picked.add(new ContactPeople(nameAndPhone[i], nameAndPhone[i + 1], "#"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchAddCustomerActivity.class);
        intent.putExtra("customer", picked);
        return Robolectric.buildActivity(BatchAddCustomerActivity.class, intent).setup().get();
    }

    @Test
    public void picksFromThePhoneBookSharesWithADepartmentAndAddsThemAll() {
        StandIn.signIn("13800000001", "abc123");
        Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), SelectPhoneBookActivity.class);
        // multiple=true is the flag the add menu sets in the manage-screen test.
        fromMenu.putExtra("multiple", true);
        SelectPhoneBookActivity book = Robolectric.buildActivity(SelectPhoneBookActivity.class, fromMenu).setup().get();
        View list = book.findViewById(R.id.recyclerview);
        Ui.awaitTexts(book, list, "A", "na", "Anna", "L", "李四", "李四", "Z", "张三", "张三");
        // The counter reads picked over total contacts (0 of 3 here), and the confirm button stays
        // disabled while nothing is picked.
        assertEquals("确定(0/3) false", Ui.text(book, R.id.tv_next) + " " + book.findViewById(R.id.tv_next).isEnabled());
        Ui.tapInRow(book, list, "张三", R.id.rl_contact);
        Ui.tapInRow(book, list, "李四", R.id.rl_contact);
        assertEquals("已选择2人 确定(2/3)", Ui.text(book, R.id.tv_select_num) + " " + Ui.text(book, R.id.tv_next));
        Ui.click(book.findViewById(R.id.tv_next));
        // Confirming closes the picker; the batch screen is then expected to list the two picked
        // contacts with their numbers reduced to digits.
        assertTrue(book.isFinishing());

        BatchAddCustomerActivity batch = Ui.open(BatchAddCustomerActivity.class);
        Ui.awaitTexts(batch, batch.mRecyclerView, "删除", "张三", "张三", "13800001111", "编辑",
                "删除", "李四", "李四", "13900002222", "编辑");
        Ui.click(batch.findViewById(R.id.rl_share));
        MultipleSelectActivity share = Ui.open(MultipleSelectActivity.class);
        // The share row opens the multi-select picker with select_type 1.
        assertEquals(1, share.getIntent().getIntExtra("select_type", -1));
        // The department list loads asynchronously, so the check repeats inside the wait until the
        // department row with its two members appears.
        StandIn.await(() -> {
            Ui.layout(share);
            return Ui.texts(share.findViewById(R.id.rv_contact)).contains("研发部( 2人)");
        });
        Ui.tapRow(share, share.findViewById(R.id.rv_contact), "研发部( 2人)");
        Ui.click(share.findViewById(R.id.tv_next));
        // Picking a department puts its name in the share field and reveals the clear control.
        assertEquals("研发部", batch.tvShare.getText().toString());
        assertEquals(View.VISIBLE, batch.tvClearShare.getVisibility());

        Ui.click(batch.tvSend);
        // With every row saved, the screen finishes and a single toast reports total success.
        StandIn.await(batch::isFinishing);
        assertEquals("全部添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = standIn.server.store().first("persons", "mobile", "13800001111");
        // The share entry stored with the customer holds type 0, nodeId 12 for the chosen
        // department, and createdBy 101, the signed-in account, which is also the owner.
        assertEquals("张三 101 [{\"type\":\"0\",\"nodeId\":\"12\",\"createdBy\":\"101\"}]", stored.get("realName").getAsString()
                + " " + stored.get("accountId").getAsString() + " " + stored.get("shareUser"));
        assertTrue(standIn.server.store().first("persons", "mobile", "13900002222") != null);
    }

    @Test
    public void editsAddsAndRemovesRowsAndKeepsTheOnesThatFailed() {
        StandIn.signIn("13800000001", "abc123");
        // The second mobile already belongs to a stored customer, so that row is the one expected
        // to fail when sent.
        BatchAddCustomerActivity batch = open("王五", "13955550000", "赵敏", "13900000001");
        Ui.tapInRow(batch, batch.mRecyclerView, "王五", R.id.tv_edit);
        // The form is built from the exact intent the batch screen started, so it sees what the
        // batch passes for editing.
        Intent editIntent = Ui.started(AddOrUpdateCustomerActivity.class);
        AddOrUpdateCustomerActivity edit = Robolectric.buildActivity(AddOrUpdateCustomerActivity.class, editIntent).setup().get();
        assertEquals("编辑外部联系人 王五", Ui.text(edit, R.id.toolbar_title) + " " + edit.etName.getText());
        edit.etMobile.setText("13955551111");
        edit.etCompany.setText("五洲");
        Ui.click(edit.findViewById(R.id.tv_save));
        // 233 is the result code that both the form and the picker return and that the batch
        // screen handles; receiveResult delivers it by hand.
        assertEquals(233, shadowOf(edit).getResultCode());
        shadowOf(batch).receiveResult(editIntent, 233, shadowOf(edit).getResultIntent());

        Ui.click(batch.tvAdd);
        Intent pickIntent = Ui.started(SelectPhoneBookActivity.class);
        SelectPhoneBookActivity book = Robolectric.buildActivity(SelectPhoneBookActivity.class, pickIntent).setup().get();
        View list = book.findViewById(R.id.recyclerview);
        Ui.tapInRow(book, list, "张三", R.id.rl_contact);
        Ui.tapInRow(book, list, "李四", R.id.rl_contact);
        assertEquals("已选择1人", Ui.text(book, R.id.tv_select_num));
        Ui.click(book.findViewById(R.id.tv_next));
        // The same result is delivered twice: the second delivery must be rejected by a toast
        // naming the duplicate contact, leaving a single copy in the list.
        shadowOf(batch).receiveResult(pickIntent, 233, shadowOf(book).getResultIntent());
        shadowOf(batch).receiveResult(pickIntent, 233, shadowOf(book).getResultIntent());
        assertEquals("已添加李四,无需重复添加", ShadowToast.getTextOfLatestToast());
        // New rows are appended after existing ones, and the edited row shows its new mobile.
        Ui.awaitTexts(batch, batch.mRecyclerView, "删除", "王五", "王五", "13955551111", "编辑",
                "删除", "赵敏", "赵敏", "13900000001", "编辑", "删除", "李四", "李四", "13900002222", "编辑");
        // Removing the just-added row before sending means only the two original rows are sent.
        Ui.tapInRow(batch, batch.mRecyclerView, "李四", R.id.iv_delete);

        Ui.click(batch.tvSend);
        Ui.awaitTexts(batch, batch.mRecyclerView, "删除", "赵敏", "赵敏", "13900000001", "编辑");
        // A partial send keeps only the failed row and names both outcomes in one toast; the
        // company typed in the edit is saved with its row.
        assertEquals("王五添加成功，赵敏添加失败", ShadowToast.getTextOfLatestToast());
        assertEquals("五洲", standIn.server.store().first("persons", "mobile", "13955551111").get("companyName").getAsString());
        // Resending the remaining row fails again; with nothing saved, the toast reports total
        // failure and the screen stays open.
        Ui.click(batch.tvSend);
        StandIn.await(() -> "全部添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(batch.isFinishing());
    }

    @Test
    public void aCustomerWhoseRequestIsLostIsReportedAndKept() {
        StandIn.signIn("13800000001", "abc123");
        // The create route is replaced with an empty 502 Bad Gateway reply, so the request fails
        // on HTTP status instead of an application error.
        standIn.server.route("POST", "person/person/create", req -> new RawReply(502, "text/plain", new byte[0]));
        try {
            BatchAddCustomerActivity batch = open("周六", "13966660000");
            Ui.click(batch.tvSend);
            StandIn.await(() -> "全部添加失败".equals(ShadowToast.getTextOfLatestToast()));
            Ui.awaitTexts(batch, batch.mRecyclerView, "删除", "周六", "周六", "13966660000", "编辑");
        } finally {
            // The normal customer routes are re-registered because the class rule keeps one server
            // for every test in the class.
            CustomerRoutes.register(standIn.server);
        }
    }

    @Test
    public void withoutTheContactsPermissionSearchingThePhoneBookFindsNothing() {
        StandIn.signIn("13800000001", "abc123");
        // Denying here overrides the grant made in @Before.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), SelectPhoneBookActivity.class);
        fromMenu.putExtra("multiple", true);
        SelectPhoneBookActivity book = Robolectric.buildActivity(SelectPhoneBookActivity.class, fromMenu).setup().get();
        View list = book.findViewById(R.id.recyclerview);
        ((android.widget.EditText) book.findViewById(R.id.et_search)).setText("张");
        Ui.layout(book);
        // Searching without the permission must leave the adapter empty rather than fail, and the
        // picker stays open.
        assertEquals(0, ((com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter<?>) Ui.recycler(list).getAdapter()).getCount());
        assertFalse(book.isFinishing());
    }

    @Test
    public void needsRowsAndACompanyAndTheSharingCanBeCleared() {
        StandIn.signIn("13800000001", "abc123");
        // Built with no picked entries, so sending stops at the empty-list check.
        BatchAddCustomerActivity empty = open();
        Ui.click(empty.tvSend);
        assertEquals("请添加联系人", ShadowToast.getTextOfLatestToast());

        ShuiGeApplication app = (ShuiGeApplication) RuntimeEnvironment.getApplication();
        app.getSelectedPeople().add(new ContactPeople("李娜", "102"));
        // The empty list posted here still fills the share field with the person added directly to
        // the application's selected list, so the post acts as the signal to read that list.
        org.simple.eventbus.EventBus.getDefault().post(new ArrayList<ContactPeople>(), "contact_people_list");
        assertEquals("李娜", empty.tvShare.getText().toString());
        Ui.click(empty.tvClearShare);
        // Clearing asks for confirmation; accepting empties both the field and the application's
        // selected list.
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", empty.tvShare.getText().toString());
        assertTrue(app.getSelectedPeople().isEmpty());

        // Blanking entId on the shared user info makes the next batch, which has rows, fail on
        // company membership instead of emptiness.
        app.getUserInfo().entId = "";
        BatchAddCustomerActivity outside = open("冯宁", "13944440000");
        Ui.click(outside.tvSend);
        assertEquals("尚未加入企业，不能添加联系人", ShadowToast.getTextOfLatestToast());
    }
}
