/*
 * Walks registration from the launcher's register link. The phone screen asks the server for an
 * SMS code, and the test reads that code back from the server's verifyCodes store. The password
 * screen then sets the password, and a success screen leads on to the main screen. Validation
 * cases cover the phone format, an already registered phone, a wrong code and both password
 * fields; the agreement link is checked by its title.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.app.Application;

import com.google.gson.JsonObject;
import com.talvinor.backend.AccountRoutes;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.mvp.AgreementActivity;
import com.talvinor.officeapp.mvp.main.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (RegisterActivity, PasswordSetActivity, RegisterSuccessActivity), the agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    private RegisterActivity register;

    @Before
    public void open() {
        Ui.clearBus();
        LoginTypeActivity launcher = Robolectric.buildActivity(LoginTypeActivity.class).setup().get();
        Ui.click(launcher.tvReg);
        register = Ui.open(RegisterActivity.class);
        assertEquals("注册", Ui.text(register, R.id.toolbar_title));
    }

    private String sentCode(String phone) {
        // The code is stored under sms- plus the phone only once the request is handled, so the
        // wait covers the asynchronous send; reading it back lets the test type the real code.
        StandIn.await(() -> standIn.server.store().get("verifyCodes", "sms-" + phone) != null);
        return Store.str(standIn.server.store().get("verifyCodes", "sms-" + phone), "code");
    }

    /**
     * Both fields are set before next is tapped, and callers assert the hints immediately
     * afterwards, so this validation is synchronous.
     */
    private void passwords(PasswordSetActivity set, String pwd, String again) {
        set.etPwd.setText(pwd);
        set.etPwdAgain.setText(again);
        Ui.click(set.tvNext);
    }

    @Test
    public void registersANewPhone() {
        register.etPhone.setText("13900000009");
        Ui.click(register.tvGetCode);
        register.etCode.setText(sentCode("13900000009"));
        // The get-code button turns disabled once a code has been sent, and waiting for that
        // confirms the send before next is checked.
        StandIn.await(() -> !register.tvGetCode.isEnabled());
        assertTrue(register.tvNext.isEnabled());
        Ui.click(register.tvNext);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        PasswordSetActivity set = Ui.open(PasswordSetActivity.class);
        assertEquals("设置密码", Ui.text(set, R.id.toolbar_title));

        passwords(set, "new123", "new123");
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        RegisterSuccessActivity done = Ui.open(RegisterSuccessActivity.class);
        // Success finishes both earlier registration screens.
        assertTrue(register.isFinishing() && set.isFinishing());
        // The new account holds the typed password, and the app's current user is set to its id,
        // so registering also signs the user in.
        JsonObject account = AccountRoutes.findAccount(standIn.server.store(), "13900000009");
        assertEquals("new123", Store.str(account, "password"));
        assertEquals(Store.str(account, "id"), ((ShuiGeApplication) app).getUserInfo().id);
        assertTrue(Ui.texts(done.getWindow().getDecorView()).contains("注册成功"));
        Ui.click(done.findViewById(R.id.tv_next));
        Ui.started(MainActivity.class);
    }

    @Test
    public void checksThePhoneTheCodeAndThePasswords() {
        // Each pair holds an input and the expected tvHint: empty, seven digits, eleven digits not
        // starting with 1, then 13800000001, which is an existing account. That last case needs a
        // server reply, which is why every case uses await.
        String[][] phones = {{"", "请输入手机号码"}, {"1390000", "手机号码应为11位数字"}, {"23900000009", "手机号码格式有误"},
                {"13800000001", "该手机号码已被注册"}};
        for (String[] p : phones) {
            register.etPhone.setText(p[0]);
            Ui.click(register.tvGetCode);
            StandIn.await(() -> p[1].equals(register.tvHint.getText().toString()));
        }
        register.etPhone.setText("13900000008");
        Ui.click(register.tvGetCode);
        // Types whichever of 000000 and 111111 differs from the sent code, so the code is wrong
        // whatever value the server generated.
        register.etCode.setText("000000".equals(sentCode("13900000008")) ? "111111" : "000000");
        Ui.click(register.tvNext);
        StandIn.await(() -> register.tvHintCode.isShown());
        assertEquals("验证码不正确，请重新输入", register.tvHintCode.getText().toString());

        PasswordSetActivity set = Robolectric.buildActivity(PasswordSetActivity.class).setup().get();
        // Each row holds the first password, the second password, the expected hint, and which
        // hint (1 or 2) shows it. The first field is reported before the second is checked, ab-123
        // fails for its hyphen, and abc124 fails only as a mismatch.
        String[][] pwds = {{"", "x", "请输入密码", "1"}, {"ab", "x", "密码应为6-20位字母或数字", "1"},
                {"abc123", "", "请输入密码", "2"}, {"abc123", "ab-123", "密码应为6-20位字母或数字", "2"},
                {"abc123", "abc124", "两次输入的密码不一致，请重新输入", "2"}};
        for (String[] p : pwds) {
            passwords(set, p[0], p[1]);
            assertEquals(p[2], ("1".equals(p[3]) ? set.tvHint1 : set.tvHint2).getText().toString());
            // Only one of the two hints is visible at a time.
            assertFalse(("1".equals(p[3]) ? set.tvHint2 : set.tvHint1).isShown());
        }
    }

    @Test
    public void showsTheAgreement() {
        Ui.click(register.tvDeal);
        AgreementActivity agreement = Ui.open(AgreementActivity.class);
        assertEquals("用户注册协议", Ui.text(agreement, R.id.toolbar_title));
    }
}
