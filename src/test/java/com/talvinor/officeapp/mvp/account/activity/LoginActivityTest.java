/*
 * Drives the password login screen under Robolectric. Each test starts at the launcher, taps its
 * password entry to reach LoginActivity, then types a phone and a password and submits.
 * StandIn.await polls until an asynchronous reply has changed the UI or started an activity. The
 * checks cover a successful sign-in and what it saves, the local validation toasts, and rejections
 * from the server shown under the fields.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.talvinor.air.utils.DataHelper;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.mvp.main.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, as the launcher's 账号密码登录 opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A class rule, so one instance serves all three tests instead of being rebuilt before each
     * one.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    private LoginTypeActivity launcher;
    private LoginActivity login;

    @Before
    public void open() {
        Ui.clearBus();
        launcher = Robolectric.buildActivity(LoginTypeActivity.class).setup().get();
        Ui.click(launcher.llLogin);
        login = Ui.open(LoginActivity.class);
    }

    /**
     * Both fields are set before the click, so the handler reads this exact pair; an empty string
     * clears the field rather than keeping the previous value.
     */
    private void submit(String phone, String pwd) {
        login.etPhone.setText(phone);
        login.etPwd.setText(pwd);
        Ui.click(login.tvLogin);
    }

    @Test
    public void signsInAndOpensTheMainScreen() {
        submit("13800000001", "abc123");
        // The login reply arrives asynchronously, and waiting for any started activity ensures it
        // has been handled before the main screen and the saved state are checked.
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Ui.open(MainActivity.class);
        assertEquals("张伟", ((ShuiGeApplication) app).getUserInfo().userName);
        // The push alias is the account id, 101 for this phone, not the phone number itself.
        assertEquals("101", PushManager.getInstance().getBoundAlias());
        // The phone is saved under the key phone, which the last assertion relies on when a fresh
        // LoginActivity pre-fills its field.
        assertEquals("13800000001", DataHelper.getStringSF(app, "phone"));
        // Success finishes both the launcher and the login screen, not only the screen that was
        // tapped.
        assertTrue(launcher.isFinishing() && login.isFinishing());
        // the next login screen fills in the saved phone
        assertEquals("13800000001", Robolectric.buildActivity(LoginActivity.class).setup().get().etPhone.getText().toString());
    }

    @Test
    public void checksThePhoneAndPasswordBeforeAsking() {
        // Each case fails before any request is made: an empty phone, seven digits, eleven digits
        // not starting with 1, and a three-character password under the six-character minimum. The
        // toast is read right after the click with no await, so these checks must run
        // synchronously.
        submit("", "abc123");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        submit("1380000", "abc123");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        submit("23800000001", "abc123");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "abc");
        assertEquals("密码应为6-20位字母或数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordOrAStrangerIsShownUnderTheField() {
        // abc999 is wrong for a registered phone, and the reply fills tvPwdHint, which only
        // becomes visible once the server has answered.
        submit("13800000001", "abc999");
        StandIn.await(() -> login.tvPwdHint.isShown());
        assertEquals("密码不正确，请重新输入", login.tvPwdHint.getText().toString());

        // 13800000009 belongs to no account, and that reply comes back as a toast instead of a
        // field hint.
        submit("13800000009", "abc123");
        StandIn.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Moving focus from the phone field to the password field checks the phone on focus loss;
        // for the unregistered number that check fills tvPhoneHint after a reply.
        login.etPhone.requestFocus();
        login.etPwd.requestFocus();
        StandIn.await(() -> "该手机号码未注册".equals(login.tvPhoneHint.getText().toString()));
        // Seven digits fail the local length rule, and this hint is asserted with no await, so
        // this check is answered on the spot.
        login.etPhone.setText("1380000");
        login.etPhone.requestFocus();
        login.etPwd.requestFocus();
        assertEquals("手机号码应为11位数字", login.tvPhoneHint.getText().toString());
    }
}
