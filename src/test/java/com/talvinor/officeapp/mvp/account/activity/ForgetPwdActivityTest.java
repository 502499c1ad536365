/*
 * Walks the password reset flow from the login screen against the local backend. passCode fills in
 * the phone, taps for a code, waits until the server stores one under "sms-" plus the phone, types
 * that code and opens PasswordSetActivity, where the tests then send a new password. One test
 * follows the whole success path, including the stored password, the signed-in user and signing
 * out from the back arrow. The other removes the code before sending and checks that nothing
 * changes.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.app.Application;

import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password, from the login screen's 忘记密码. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /**
     * A class rule, so the server is running and the base URL is set before the application is
     * created.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Asks for a code for this phone, types the code the stand-in sent, and goes on to the new password. */
    private PasswordSetActivity passCode(ForgetPwdActivity forget, String phone) {
        forget.etPhone.setText(phone);
        Ui.click(forget.tvGetCode);
        // Sending the code is asynchronous, so the test polls the server store until the record
        // for this phone exists; its code field is what gets typed.
        StandIn.await(() -> standIn.server.store().get("verifyCodes", "sms-" + phone) != null);
        forget.etCode.setText(Store.str(standIn.server.store().get("verifyCodes", "sms-" + phone), "code"));
        Ui.click(forget.tvNext);
        // peekNextStartedActivity waits for the next screen without consuming its intent, so
        // Ui.open can still take it afterwards.
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Ui.open(PasswordSetActivity.class);
    }

    @Test
    public void resetsThePasswordAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = Ui.open(ForgetPwdActivity.class);
        assertEquals("找回密码", Ui.text(forget, R.id.toolbar_title));

        // A number with no account: the test expects the hint to say it is not registered.
        forget.etPhone.setText("13800000009");
        Ui.click(forget.tvGetCode);
        StandIn.await(() -> "该手机号码未注册".equals(forget.tvHint.getText().toString()));

        // 13800000002 is the phone being reset here, and its account is read back below as id 102.
        PasswordSetActivity set = passCode(forget, "13800000002");
        // The description keeps its leading spaces, and comparing all three texts as one list
        // reports every mismatch at once.
        assertEquals(asList("找回密码", "   新密码", "确认密码"), asList(Ui.text(set, R.id.toolbar_title),
                set.tvDesc.getText().toString(), set.tvSureDesc.getText().toString()));

        set.etPwd.setText("reset77");
        set.etPwdAgain.setText("reset77");
        Ui.click(set.tvNext);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
        RegisterSuccessActivity done = Ui.open(RegisterSuccessActivity.class);
        assertTrue(Ui.texts(done.getWindow().getDecorView()).containsAll(asList("找回密码", "密码修改成功", "请妥善保管你的新密码")));
        // The server now stores the new password for account 102, and the app holds that account
        // as its signed-in user.
        assertEquals("reset77", Store.str(standIn.server.store().get("accounts", "102"), "password"));
        assertEquals("102", ((ShuiGeApplication) app).getUserInfo().id);
        // Both earlier screens must be finishing, so going back from the success screen cannot
        // return to them.
        assertTrue(login.isFinishing() && forget.isFinishing());

        // its back arrow signs out to the login screen
        shadowOf(done).clickMenuItem(android.R.id.home);
        // The back arrow clears the user info and starts LoginActivity.
        assertNull(((ShuiGeApplication) app).getUserInfo());
        Ui.started(LoginActivity.class);
    }

    @Test
    public void showsWhyTheResetIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = Ui.open(ForgetPwdActivity.class);
        PasswordSetActivity set = passCode(forget, "13800000003");

        // the code runs out before the new password is sent
        standIn.server.store().remove("verifyCodes", "sms-13800000003");
        set.etPwd.setText("reset88");
        set.etPwdAgain.setText("reset88");
        Ui.click(set.tvNext);
        StandIn.await(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("wq2024", Store.str(standIn.server.store().get("accounts", "103"), "password"));
        assertNull(((ShuiGeApplication) app).getUserInfo());
    }
}
