/*
 * Exercises the customer form opened in add mode against the StandIn server: the saved record, the
 * order of validation, and the refusal for an account outside a company. Each test signs in,
 * builds the activity, fills its public fields and taps save. Success is observed by the activity
 * finishing and by reading the record back from the server store by mobile number.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Adding one customer by hand, as the add menu opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class AddOrUpdateCustomerActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Sign-in is left to each test because one of them alters the returned session before the
     * screen is built.
     */
    private AddOrUpdateCustomerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrUpdateCustomerActivity.class);
        intent.putExtra("isAdd", 1);
        return Robolectric.buildActivity(AddOrUpdateCustomerActivity.class, intent).setup().get();
    }

    @Test
    public void addsACustomerThatIAmResponsibleFor() {
        StandIn.signIn("13800000001", "abc123");
        AddOrUpdateCustomerActivity add = open();
        assertEquals("添加外部联系人", Ui.text(add, R.id.toolbar_title));
        // The name is padded with spaces, but the stored realName has none, so the form trims it
        // before sending.
        add.etName.setText(" 郑爽 ");
        add.etMobile.setText("13933330000");
        add.etCompany.setText("爽朗文化");
        add.etEmail.setText("zs@example.com");
        Ui.click(add.findViewById(R.id.tv_save));
        // Saving is asynchronous, so the test waits for the finish before reading the toast and
        // the store.
        StandIn.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = standIn.server.store().first("persons", "mobile", "13933330000");
        // accountId 101 and entId 1 are never typed into the form; they come from the signed-in
        // session, which makes the current user the owner of the new customer.
        assertEquals("郑爽 爽朗文化 zs@example.com 101 1", stored.get("realName").getAsString() + " "
                + stored.get("companyName").getAsString() + " " + stored.get("email").getAsString() + " "
                + stored.get("accountId").getAsString() + " " + stored.get("entId").getAsString());
    }

    @Test
    public void nameAndMobileAreNeededAndAKnownMobileIsRefused() {
        StandIn.signIn("13800000001", "abc123");
        AddOrUpdateCustomerActivity add = open();
        // Name is checked before mobile: with both fields empty, only the name prompt appears.
        Ui.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        add.etName.setText("赵敏");
        Ui.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This mobile already belongs to a stored customer, so the save is refused with a toast
        // naming the number and the form stays open.
        add.etMobile.setText("13900000001");
        Ui.click(add.findViewById(R.id.tv_save));
        StandIn.await(() -> "手机号为13900000001的客户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void someoneOutsideACompanyCannotAdd() {
        // An empty entId puts the session outside any company; the save is refused by toast and
        // the form does not finish.
        StandIn.signIn("13800000001", "abc123").entId = "";
        AddOrUpdateCustomerActivity add = open();
        add.etName.setText("冯宁");
        add.etMobile.setText("13944440000");
        Ui.click(add.findViewById(R.id.tv_save));
        assertEquals("尚未加入企业，不能添加联系人", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
