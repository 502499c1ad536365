/*
 * Tests the customer detail screen and its more menu against the StandIn server: loading and
 * dialing, a remark set through the edit screen, editing and deleting, refreshing after an edit,
 * and refusal for non-owners and missing ids. Tests either open a seeded customer by id or store a
 * fresh one owned by account 101, so their changes do not touch shared records. The menu lives in
 * a private popup field reached by reflection. Results from child screens are delivered by hand
 * with receiveResult before the detail fields are checked.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.widget.CustomPopWindow;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** View and call, remark, delete, edit: the customer detail and its menu. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** A customer of 张伟 (101) for one test. */
    private static String customer(String name, String mobile) {
        JsonObject p = new JsonObject();
        p.addProperty("entId", "1");
        p.addProperty("accountId", "101");
        p.addProperty("realName", name);
        p.addProperty("mobile", mobile);
        // Only these four fields are set; the store assigns the id returned here, and accountId
        // 101 makes the signed-in user of most tests the owner.
        return standIn.server.store().put("persons", p).get("id").getAsString();
    }

    /** Opened as a row of the customer list opens it. */
    private CustomerDetailActivity open(String personId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class);
        // The screen loads the customer by this id; an unknown id such as 4040 yields a not-found
        // toast.
        intent.putExtra("contact_id", personId);
        return Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
    }

    /** Taps an entry of the "more" menu. */
    private static void menu(CustomerDetailActivity detail, int id) throws Exception {
        // ivAll must be tapped first so the popup exists. Its private mPop field is then read by
        // reflection, so renaming that field breaks every menu test.
        Ui.click(detail.ivAll);
        Field pop = CustomerDetailActivity.class.getDeclaredField("mPop");
        pop.setAccessible(true);
        Ui.click(((CustomPopWindow) pop.get(detail)).getPopupWindow().getContentView().findViewById(id));
    }

    @Test
    public void showsTheCustomerAndDialsThem() {
        StandIn.signIn("13800000001", "abc123");
        CustomerDetailActivity detail = open("3001");
        // Details arrive asynchronously, so the test waits on the phone field before reading the
        // others.
        StandIn.await(() -> "13900000001".equals(detail.tvPhoneNumber.getText().toString()));
        // Without a remark, the note field falls back to the real name, which is why it repeats
        // the name.
        assertEquals("赵敏 赵敏 负责人：张伟", detail.tvNote.getText() + " " + detail.tvName.getText() + " " + detail.tvResponse.getText());
        Ui.click(detail.ivCall);
        Ui.tapInDialog(R.id.tv_call);
        Intent dial = Ui.started();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void theOwnerSetsARemarkName() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = customer("周杰", "13911110000");
        CustomerDetailActivity detail = open(id);
        StandIn.await(() -> "周杰".equals(detail.tvNote.getText().toString()));
        menu(detail, R.id.tv_mark);
        Intent editIntent = Ui.started(EditActivity.class);
        // The remark editor is started with a title and the current content, which is the real
        // name while no remark exists.
        assertEquals("备注名 周杰", editIntent.getStringExtra("title") + " " + editIntent.getStringExtra("content"));

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        assertEquals("备注名", Ui.text(edit, R.id.toolbar_title));
        edit.etContent.setText("");
        // An empty field disables send, and a blank-only entry is not sent either: the editor
        // stays open.
        assertFalse(edit.tvSend.isEnabled());
        edit.etContent.setText("   ");
        Ui.click(edit.tvSend);
        assertFalse(edit.isFinishing());
        edit.etContent.setText("大客户老周😀，一二三四五六七八九十一二三四五六七八九十");
        // The emoji is removed and the remaining 26 characters are cut to the first 20.
        assertEquals("大客户老周，一二三四五六七八九十一二三四", edit.etContent.getText().toString());
        edit.etContent.setText("老周");
        Ui.click(edit.tvSend);
        assertEquals(233, shadowOf(edit).getResultCode());

        // The remark reaches the server only after the detail receives the editor's result; the
        // detail then shows the remark in place of the name.
        shadowOf(detail).receiveResult(editIntent, 233, shadowOf(edit).getResultIntent());
        StandIn.await(() -> "老周".equals(detail.tvNote.getText().toString()));
        assertEquals("老周", Store.str(standIn.server.store().get("persons", id), "remark"));
    }

    @Test
    public void theOwnerEditsAndDeletesTheCustomer() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = customer("吴凡", "13922220000");
        CustomerDetailActivity detail = open(id);
        StandIn.await(() -> "吴凡".equals(detail.tvName.getText().toString()));
        menu(detail, R.id.tv_edit);
        // The edit entry opens the add-or-update form in edit mode, prefilled with the customer's
        // name and mobile.
        AddOrUpdateCustomerActivity edit = Ui.open(AddOrUpdateCustomerActivity.class);
        assertEquals("编辑外部联系人 吴凡 13922220000", Ui.text(edit, R.id.toolbar_title) + " "
                + edit.etName.getText() + " " + edit.etMobile.getText());
        edit.etCompany.setText("凡星传媒");
        Ui.click(edit.findViewById(R.id.tv_save));
        StandIn.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("凡星传媒", standIn.server.store().get("persons", id).get("companyName").getAsString());

        menu(detail, R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        StandIn.await(detail::isFinishing);
        // Confirming the deletion removes the record from the store and finishes the detail.
        assertNull(standIn.server.store().get("persons", id));
    }

    @Test
    public void afterTheMobileIsEditedTheCallDialsTheNewNumber() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        String id = customer("郑可", "13933330000");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class);
            intent.putExtra("contact_id", id);
            // The controller is kept so the detail can be paused while the form is in front and
            // resumed afterwards; the refreshed number is expected only after the resume.
            org.robolectric.android.controller.ActivityController<CustomerDetailActivity> controller =
                    Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup();
            CustomerDetailActivity detail = controller.get();
            StandIn.await(() -> "13933330000".equals(detail.tvPhoneNumber.getText().toString()));
            Ui.click(detail.ivCall);
            Ui.tapInDialog(R.id.tv_call);
            assertEquals("tel:13933330000", Ui.started().getDataString());

            menu(detail, R.id.tv_edit);
            AddOrUpdateCustomerActivity edit = Ui.open(AddOrUpdateCustomerActivity.class);
            controller.pause();
            edit.etMobile.setText("13944440000");
            Ui.click(edit.findViewById(R.id.tv_save));
            StandIn.await(edit::isFinishing);
            controller.resume();
            StandIn.await(() -> "13944440000".equals(detail.tvPhoneNumber.getText().toString()));

            Ui.click(detail.ivCall);
            Ui.tapInDialog(R.id.tv_call);
            // The call must use the refreshed number, not the one from the first load.
            assertEquals("tel:13944440000", Ui.started().getDataString());
        } finally {
            // Removed in finally because the class rule keeps the same store for the whole class.
            standIn.server.store().remove("persons", id);
        }
    }

    @Test
    public void othersMayNotChangeItAndAMissingCustomerIsReported() throws Exception {
        // This account does not own customer 3002, so each of the three menu entries must be
        // refused with the same toast.
        StandIn.signIn("13800000002", "pass2024");
        CustomerDetailActivity detail = open("3002");
        StandIn.await(() -> "钱进".equals(detail.tvName.getText().toString()));
        for (int entry : new int[]{R.id.tv_mark, R.id.tv_edit, R.id.tv_delete}) {
            // Reset before each entry, so each assertion sees that entry's toast and not the
            // previous one.
            ShadowToast.reset();
            menu(detail, entry);
            assertEquals("您没有修改权限", ShadowToast.getTextOfLatestToast());
        }
        // No started activity at all shows that none of the three entries opened a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        open("4040");
        StandIn.await(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
