/*
 * Robolectric tests check that the recipient chooser sends each tap to the right picker according
 * to its select_type extra. open puts the extra only when a type is given, so a null type leaves
 * it absent. With type 4 the colleague tap opens MultipleSelectActivity, with type 3 it opens
 * SingleSelectActivity, and the customer tap opens CustomerManageActivity. Each started intent
 * passes the same type on.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Choosing between colleagues and customers as recipients, as the meeting people screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class MoreChoiceActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private MoreChoiceActivity open(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreChoiceActivity.class);
        if (type != null) intent.putExtra("select_type", type);
        return Robolectric.buildActivity(MoreChoiceActivity.class, intent).setup().get();
    }

    @Test
    public void sendsEachKindOfPickToItsPicker() {
        StandIn.signIn("13800000001", "abc123");
        MoreChoiceActivity several = open(4);
        assertEquals("选择接收人", Ui.text(several, R.id.toolbar_title));
        assertEquals("泰尔维诺科技有限公司", Ui.text(several, R.id.tv_company_name));
        Ui.click(several.findViewById(R.id.tv_contact));
        assertEquals(4, Ui.started(MultipleSelectActivity.class).getIntExtra("select_type", -1));
        Ui.click(several.findViewById(R.id.tv_customer));
        assertEquals(4, Ui.started(CustomerManageActivity.class).getIntExtra("select_type", -1));

        // Type 3 is a single pick, so the same colleague tap opens the single picker instead.
        Ui.click(open(3).findViewById(R.id.tv_contact));
        assertEquals(3, Ui.started(SingleSelectActivity.class).getIntExtra("select_type", -1));
    }

    @Test
    public void withoutATypeNothingOpens() {
        StandIn.signIn("13800000001", "abc123");
        MoreChoiceActivity none = open(null);
        Ui.click(none.findViewById(R.id.tv_contact));
        Ui.idle();
        Ui.click(none.findViewById(R.id.tv_customer));
        Ui.idle();
        // Without a type neither tap starts anything, so after both clicks and idles the
        // application's queue of started activities is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
