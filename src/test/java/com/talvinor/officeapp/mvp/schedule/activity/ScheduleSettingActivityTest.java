/*
 * Tests ScheduleSettingActivity, whose nine switches sb1 to sb9 show reminder flags loaded for the
 * signed-in account and store a flag each time one is toggled. switches renders the nine states in
 * order as a string of 0 and 1, and flag reads a record of the calendarNoticeFlags collection,
 * whose ids join the user id, "remindType" and a type code. The first test checks the loaded
 * state, that loading writes nothing, and that toggles carry over to a newly opened screen; the
 * second checks that a rejected token leaves every switch off and a toggle stores nothing.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.content.Intent;

import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.widget.SwitchButton;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The reminder settings, as the Schedule tab's settings button opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSettingActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private static ScheduleSettingActivity open() {
        return Robolectric.buildActivity(ScheduleSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleSettingActivity.class)).setup().get();
    }

    /** The switches sb1..sb9, "1" for each one on. */
    private static String switches(ScheduleSettingActivity screen) {
        // sb1 comes first, so "100101000" means sb1, sb4 and sb6 are on.
        StringBuilder on = new StringBuilder();
        for (SwitchButton sb : new SwitchButton[]{screen.sb1, screen.sb2, screen.sb3, screen.sb4, screen.sb5, screen.sb6,
                screen.sb7, screen.sb8, screen.sb9}) on.append(sb.isChecked() ? "1" : "0");
        return on.toString();
    }

    private static String flag(String id) {
        return Store.str(standIn.server.store().get("calendarNoticeFlags", id), "flag");
    }

    @Test
    public void showsTheSettingsAndStoresEachToggle() {
        StandIn.signIn("13800000001", "abc123");
        ScheduleSettingActivity screen = open();
        assertEquals("日程提醒设置", Ui.text(screen, R.id.toolbar_title));
        // The switches are filled once the load reply arrives, so the state is polled.
        StandIn.await(() -> switches(screen).equals("100101000"));
        // No flag record for type 0 exists after loading, showing that loading writes no flags.
        assertNull(flag("101:remindType:0")); // loading sends nothing

        // sb2 is type 5: turning it on stores "1".
        Ui.click(screen.sb2);
        StandIn.await(() -> "1".equals(flag("101:remindType:5")));
        // sb1 is type 0 and starts on, so this tap turns it off and stores "0".
        Ui.click(screen.sb1);
        StandIn.await(() -> "0".equals(flag("101:remindType:0")));
        ScheduleSettingActivity again = open();
        // A fresh screen loads both changes, with sb1 off and sb2 on.
        StandIn.await(() -> switches(again).equals("010101000"));
    }

    @Test
    public void aLapsedSignInLeavesEverySwitchOff() {
        // Setting the account's token to "lapsed" makes the server refuse the request with 登录已失效.
        StandIn.signIn("13800000002", "pass2024").token = "lapsed";
        ScheduleSettingActivity screen = open();
        StandIn.await(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("000000000", switches(screen));
        Ui.click(screen.sb3);
        Ui.idle();
        // The tapped switch still flips on screen, but no flag record is written for user 102's
        // type 10.
        assertEquals("001000000", switches(screen));
        assertNull(standIn.server.store().get("calendarNoticeFlags", "102:remindType:10"));
    }
}
