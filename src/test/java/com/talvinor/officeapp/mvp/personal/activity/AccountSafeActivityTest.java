/*
 * Drives the account and security screen through two flows, changing the password and changing the
 * phone, against the server fixture that the class rule holds. Each test signs in, builds
 * AccountSafeActivity and hands it to the verify helper, which walks the old-password check
 * through an empty, a wrong and then the right password. Verify returns once the next screen's
 * start is queued, and the test then opens that screen. Each flow ends by checking the toasts and
 * which screens are finishing, and by reading the account record straight from the server store.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.Application;

import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.mvp.account.activity.PasswordSetActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change my password, change my phone, both from 账号与安全 after the old password is checked. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    /**
     * As a class rule it is built once for the class, so both tests share one StandIn and its
     * server store.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test starts after Ui.clearBus.
     */
    @Before
    public void clear() {
        Ui.clearBus();
    }

    /** Opens 账号与安全, taps the row and passes the old-password check with a wrong and then the right password. */
    private VerifyPasswordActivity verify(ActivityController<AccountSafeActivity> safe, int row, String pwd) {
        // The title check confirms the screen was set up before the row is tapped.
        assertEquals("账号与安全", Ui.text(safe.get(), R.id.toolbar_title));
        Ui.click(safe.get().findViewById(row));
        VerifyPasswordActivity verify = Ui.open(VerifyPasswordActivity.class);
        // The empty-field toast is asserted with no wait, so it must be shown before any request
        // is sent.
        Ui.click(verify.tvNext);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        verify.etPwd.setText("wrong99");
        Ui.click(verify.tvNext);
        // A wrong password needs a server answer, so the toast is awaited rather than read at
        // once.
        StandIn.await(() -> "账号密码错误".equals(ShadowToast.getTextOfLatestToast()));
        verify.etPwd.setText(pwd);
        Ui.click(verify.tvNext);
        // The helper returns as soon as a start is queued, so callers still hold verify and can
        // later check that it finished.
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return verify;
    }

    @Test
    public void changesThePassword() {
        StandIn.signIn("13800000001", "abc123");
        ActivityController<AccountSafeActivity> safe = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        VerifyPasswordActivity verify = verify(safe, R.id.rl_change_pwd, "abc123");
        PasswordSetActivity set = Ui.open(PasswordSetActivity.class);
        // The old password reaches the next screen as the intent extra "pwd".
        assertEquals("abc123", set.getIntent().getStringExtra("pwd"));
        ((android.widget.TextView) Ui.view(set, R.id.et_pwd)).setText("abc456");
        ((android.widget.TextView) Ui.view(set, R.id.et_pwd_again)).setText("abc456");
        Ui.click(Ui.view(set, R.id.tv_next));
        StandIn.await(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing() && verify.isFinishing());
        // Record "101" belongs to the first signed-in phone, and its password field must hold the
        // new value.
        assertEquals("abc456", Store.str(standIn.server.store().get("accounts", "101"), "password"));
    }

    @Test
    public void changesThePhoneWithTheCodeSentToIt() {
        StandIn.signIn("13800000002", "pass2024");
        ActivityController<AccountSafeActivity> safe = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        assertEquals("13800000002", safe.get().tvPhone.getText().toString());
        VerifyPasswordActivity verify = verify(safe, R.id.rl_change_phone, "pass2024");
        InputPhoneActivity phone = Ui.open(InputPhoneActivity.class);
        // Ten digits must leave 下一步 disabled, and the eleven digits below are then tapped through.
        phone.etPhone.setText("1390000005");
        assertFalse(phone.tvNext.isEnabled());
        phone.etPhone.setText("13900000055");
        Ui.click(phone.tvNext);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        InputCodeActivity code = Ui.open(InputCodeActivity.class);
        // The code screen masks the middle four digits of the new number.
        assertEquals("139****0055", code.tvPhone.getText().toString());
        // The sent code is read from the store entry keyed "sms-" plus the phone number.
        String sent = Store.str(standIn.server.store().get("verifyCodes", "sms-13900000055"), "code");

        // The wrong code always differs from the sent one: "111111" if the server sent "000000",
        // otherwise "000000". No button is tapped here or below, so entering the code alone must
        // start the check.
        code.etCode.setText("000000".equals(sent) ? "111111" : "000000");
        StandIn.await(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        code.etCode.setText(sent);
        StandIn.await(code::isFinishing);
        assertTrue(phone.isFinishing() && verify.isFinishing());
        assertEquals("13900000055", Store.str(standIn.server.store().get("accounts", "102"), "mobile"));
        // Pausing and resuming makes the screen show the new number, which proves that resume
        // rereads the user.
        safe.pause().resume();
        assertEquals("13900000055", safe.get().tvPhone.getText().toString());
        assertEquals("13900000055", ((ShuiGeApplication) app).getUserInfo().loginName);
    }
}
