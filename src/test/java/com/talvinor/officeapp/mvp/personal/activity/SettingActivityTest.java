/*
 * Tests the settings screen: turning face login on and off, the prompt an unverified user gets,
 * and logging out. The toggle helper taps the switch, checks the password-check request it starts,
 * builds VerifyPasswordActivity from that same intent and then hands that screen's result code and
 * intent back to the settings. Robolectric does not carry results between activities, which is why
 * the helper passes them by hand. The logout test binds a push alias and builds MainActivity
 * first, so logging out can be seen to clear the app user, the alias, the main screen and the
 * server session.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.Application;
import android.support.v7.app.AlertDialog;

import com.igexin.sdk.PushManager;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.account.activity.LoginTypeActivity;
import com.talvinor.officeapp.mvp.main.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face login on and off, log out (SettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        Ui.clearBus();
    }

    /** Taps the switch, passes the password check and hands its result back to the settings. */
    private void toggle(SettingActivity setting) {
        Ui.click(setting.switchFace);
        ShadowActivity.IntentForResult check = shadowOf(setting).getNextStartedActivityForResult();
        // The started request must carry code 10006 and pwd_type 2, and the settings screen reads
        // its result by that code.
        assertEquals(10006, check.requestCode);
        assertEquals(2, check.intent.getIntExtra("pwd_type", 0));
        VerifyPasswordActivity verify = Robolectric.buildActivity(VerifyPasswordActivity.class, check.intent).setup().get();
        // The password is fixed at "abc123", so toggle only passes for the account signed in with
        // it.
        verify.etPwd.setText("abc123");
        Ui.click(verify.tvNext);
        StandIn.await(verify::isFinishing);
        // The settings screen only reacts once the password screen's result is delivered here by
        // hand.
        shadowOf(setting).receiveResult(check.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
    }

    @Test
    public void aVerifiedUserTurnsFaceLoginOnAndOff() {
        StandIn.signIn("13800000001", "abc123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(asList("设置", "v1.0"), asList(Ui.text(setting, R.id.toolbar_title), setting.tvVersion.getText().toString()));
        toggle(setting);
        StandIn.await(setting.switchFace::isChecked);
        // Turning face login on stores brushFaceLoginType "0", and turning it off stores "1".
        assertEquals("0", Store.str(standIn.server.store().get("accounts", "101"), "brushFaceLoginType"));
        toggle(setting);
        StandIn.await(() -> !setting.switchFace.isChecked());
        assertEquals("1", Store.str(standIn.server.store().get("accounts", "101"), "brushFaceLoginType"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyFirst() {
        StandIn.signIn("13800000002", "pass2024");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // For an unverified user the row opens a prompt dialog instead of the password check.
        Ui.click(setting.findViewById(R.id.rl_face));
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(tip.getWindow().getDecorView()).containsAll(asList("温馨提示", "使用刷脸登录功能需先完成实名认证")));
        Ui.click(tip.getButton(AlertDialog.BUTTON_POSITIVE));
        Ui.started(RealNameAuthActivity.class);
        Ui.click(setting.findViewById(R.id.rl_account_safe));
        Ui.started(AccountSafeActivity.class);
    }

    @Test
    public void logsOut() {
        User me = StandIn.signIn("13800000001", "abc123");
        // The alias is bound first, so the null alias checked after logout shows that it was
        // unbound.
        PushManager.getInstance().bindAlias(app, me.id);
        // MainActivity is built so the test can check that logging out finishes it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(setting.findViewById(R.id.tv_exit));
        StandIn.await(setting::isFinishing);
        Ui.started(LoginTypeActivity.class);
        assertTrue(main.isFinishing());
        assertNull(((ShuiGeApplication) app).getUserInfo());
        assertNull(PushManager.getInstance().getBoundAlias());
        // The server session stored under the user's token must be gone after logout.
        assertNull(standIn.server.store().get("sessions", me.token));
    }
}
