/*
 * Tests the customer permission screen, always opened through the permission row of the detail
 * screen: changing the responsible colleague, adding a department to the sharing, and refusing
 * non-owners. Each test stores its own customer owned by account 101 and shared with user 102,
 * then checks the server store for the new accountId or shareUser. The organisation pickers are
 * driven level by level, and the bus is cleared before every test because only one permission
 * screen may listen at a time.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;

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

/** The responsible colleague and sharing, reached from the customer detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPermissonActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void freshBus() {
        Ui.clearBus();
    }

    /** A customer of 张伟 shared with 李娜. */
    private static String customer() {
        JsonObject share = new JsonObject();
        share.addProperty("type", "1");
        share.addProperty("userId", "102");
        JsonArray shares = new JsonArray();
        shares.add(share);
        // The single share entry has type 1 and userId 102; the permission screen shows that
        // user's name in its share field.
        JsonObject p = new JsonObject();
        p.addProperty("entId", "1");
        p.addProperty("accountId", "101");
        p.addProperty("realName", "陈晨");
        p.addProperty("mobile", "13966660000");
        p.add("shareUser", shares);
        return standIn.server.store().put("persons", p).get("id").getAsString();
    }

    private CustomerPermissonActivity openFromDetail(String personId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class);
        intent.putExtra("contact_id", personId);
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        // The permission row is tapped only after the name has loaded, so the detail has a
        // customer to pass on.
        StandIn.await(() -> detail.tvName.getText().length() > 0);
        Ui.click(detail.findViewById(R.id.rl_permission));
        return Ui.open(CustomerPermissonActivity.class);
    }

    @Test
    public void theOwnerHandsTheCustomerToAColleague() {
        StandIn.signIn("13800000001", "abc123");
        String id = customer();
        CustomerPermissonActivity permission = openFromDetail(id);
        // Before any change, nick and name both show the owner.
        assertEquals("张伟 张伟 李娜", permission.tvNick.getText() + " " + permission.tvName.getText() + " " + permission.tvShare.getText());

        Ui.click(permission.findViewById(R.id.rl_response));
        SingleSelectActivity pick = Ui.open(SingleSelectActivity.class);
        // The responsible picker is single-select with select_type 0 and starts at the department
        // level.
        assertEquals(0, pick.getIntent().getIntExtra("select_type", -1));
        Ui.awaitTexts(pick, pick.findViewById(R.id.rv_contact), "总经办( 1人)", "研发部( 2人)");
        ((android.widget.EditText) pick.findViewById(R.id.et_search)).setText("王");
        Ui.awaitTexts(pick, pick.findViewById(R.id.rv_contact), "王强", "王强");
        Ui.tapRow(pick, pick.findViewById(R.id.rv_contact), "王强");
        StandIn.await(() -> "修改负责人成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王强", permission.tvName.getText().toString());
        // The stored accountId moves to 103, so ownership changes on the server and not only on
        // screen.
        assertEquals("103", standIn.server.store().get("persons", id).get("accountId").getAsString());
    }

    @Test
    public void theOwnerSharesWithADepartmentToo() {
        StandIn.signIn("13800000001", "abc123");
        String id = customer();
        CustomerPermissonActivity permission = openFromDetail(id);
        Ui.click(permission.findViewById(R.id.rl_share));
        MultipleSelectActivity pick = Ui.open(MultipleSelectActivity.class);
        Ui.awaitTexts(pick, pick.findViewById(R.id.rv_contact), "总经办( 1人)", "下级", "研发部( 2人)", "下级");
        // The existing share is carried into the picker: after confirming, the stored array holds
        // the original user entry followed by the department with nodeId 11, each stamped with
        // createdBy 101.
        Ui.tapRow(pick, pick.findViewById(R.id.rv_contact), "总经办( 1人)");
        assertEquals("已选择2人", Ui.text(pick, R.id.tv_select_num));
        Ui.click(pick.findViewById(R.id.tv_next));
        StandIn.await(() -> "李娜 总经办".equals(permission.tvShare.getText().toString()));
        assertEquals("[{\"type\":\"1\",\"userId\":\"102\",\"createdBy\":\"101\"},{\"type\":\"0\",\"nodeId\":\"11\",\"createdBy\":\"101\"}]",
                standIn.server.store().get("persons", id).get("shareUser").toString());
    }

    @Test
    public void othersMayNotChangeItAndAVanishedCustomerIsReported() {
        StandIn.signIn("13800000002", "pass2024");
        CustomerPermissonActivity permission = openFromDetail(customer());
        // For a non-owner, both rows only show a toast; neither starts a picker.
        Ui.click(permission.findViewById(R.id.rl_response));
        assertEquals("您没有修改权限", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Ui.click(permission.findViewById(R.id.rl_share));
        assertEquals("您没有修改权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Ui.clearBus(); // only one permission screen is open at a time in the app
        StandIn.signIn("13800000001", "abc123");
        String id = customer();
        CustomerPermissonActivity gone = openFromDetail(id);
        // The record is removed after the screen has loaded it, so the failure surfaces only when
        // the change is sent.
        standIn.server.store().remove("persons", id);
        Ui.click(gone.findViewById(R.id.rl_response));
        SingleSelectActivity pick = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(pick, pick.findViewById(R.id.rv_contact), "总经办( 1人)", "研发部( 2人)");
        // Tapping a department in the single picker opens another picker one level down, where the
        // person row can be chosen.
        Ui.tapRow(pick, pick.findViewById(R.id.rv_contact), "研发部( 2人)");
        SingleSelectActivity rd = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(rd, rd.findViewById(R.id.rv_contact), "移动组( 1人)", "李娜", "李娜");
        Ui.tapRow(rd, rd.findViewById(R.id.rv_contact), "李娜");
        // Saving against the deleted id yields the not-found toast.
        StandIn.await(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
