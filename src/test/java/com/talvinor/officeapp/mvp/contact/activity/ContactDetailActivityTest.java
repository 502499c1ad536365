/*
 * Robolectric tests drive the contact detail screen through an Intent that carries a contact_id
 * extra, signing in first and then waiting on the screen's text views, because the profile is
 * filled in after setup returns. The open helper builds that intent and runs the activity through
 * setup, so each test gets a screen that is already created and resumed. Dialling goes through the
 * phone icon, a row of the dialog it opens, and the last started intent, whose action and tel: URI
 * are then checked.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;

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

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A colleague's profile, and calling them. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /** Opened as the tree and search rows open it. */
    private ContactDetailActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class);
        // The extra is left out entirely for a null id, so the screen sees no contact_id at all
        // rather than an empty one.
        if (userId != null) intent.putExtra("contact_id", userId);
        return Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheColleagueAndDialsTheirMobile() {
        StandIn.signIn("13800000001", "abc123");
        ContactDetailActivity detail = open("102");
        // Asserting straight after open would read empty views, so the test waits until the name
        // view holds the expected name.
        StandIn.await(() -> "李娜".equals(detail.tvName.getText().toString()));
        // For account 102 the nickname view and the name view show the same name, followed by the
        // mobile, the department and the job title, in that order.
        assertEquals(asList("李娜", "李娜", "13800000002", "研发部", "工程师"),
                asList(detail.tvNick.getText().toString(), detail.tvName.getText().toString(),
                        detail.tvPhoneNumber.getText().toString(), detail.tvDepartment.getText().toString(),
                        detail.tvJobPosition.getText().toString()));

        Ui.click(detail.findViewById(R.id.iv_phone));
        Ui.tapInDialog(R.id.tv_call);
        Intent dial = Ui.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void withoutAMobileTheDeskPhoneIsShownAndDialled() {
        StandIn.signIn("13800000001", "abc123");
        // Locking on the store object keeps this edit from overlapping other code that
        // synchronizes on the same store. Blanking account 103's mobile makes the screen fall back
        // to the desk number.
        synchronized (standIn.server.store()) {
            standIn.server.store().get("accounts", "103").addProperty("mobile", "");
        }
        ContactDetailActivity detail = open("103");
        StandIn.await(() -> "010-62000003".equals(detail.tvPhoneNumber.getText().toString()));
        assertEquals("wangqiang@talvinor.example", detail.tvEmail.getText().toString());
        Ui.click(detail.findViewById(R.id.iv_phone));
        Ui.tapInDialog(R.id.tv_call);
        assertEquals("tel:010-62000003", Ui.started().getDataString());
    }

    @Test
    public void noIdLoadsNothingAndAStrangerIsReported() {
        StandIn.signIn("13800000001", "abc123");
        // With no id there is nothing to load, so the name view is still empty once Ui.idle
        // returns.
        ContactDetailActivity empty = open(null);
        Ui.idle();
        assertTrue(empty.tvName.getText().toString().isEmpty());

        // Id 999 has no account, so the refusal reaches the user only as a toast, and the test
        // waits for that toast text.
        open("999");
        StandIn.await(() -> "该用户不在企业中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
