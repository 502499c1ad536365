/*
 * Tests the customer management screen in two uses: as the plain list with an add menu, and as a
 * recipient picker whose mode is set by the select_type extra. Each test clears the bus and signs
 * in first. Picks are checked through the event tags and payloads recorded after a tap or a
 * confirm. The picker tests open the my-customers tab and wait for both of the account's customers
 * before tapping.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add menu, and customers picked as recipients (select_type 3/4/6). */
@RunWith(RobolectricTestRunner.class)
public class CustomerManageActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void signIn() {
        Ui.clearBus();
        StandIn.signIn("13800000001", "abc123");
    }

    private CustomerManageActivity open(Integer selectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerManageActivity.class);
        // A null selectType leaves the extra out entirely, which gives the plain list with the
        // bottom bar hidden.
        if (selectType != null) intent.putExtra("select_type", selectType);
        return Robolectric.buildActivity(CustomerManageActivity.class, intent).setup().get();
    }

    /** The list of "my customers". */
    private View mine(CustomerManageActivity screen) {
        // The first fragment is taken as the my-customers tab; the wait requires the total header
        // and both customers before any row is tapped.
        Fragment tab = screen.getSupportFragmentManager().getFragments().get(0);
        View list = tab.getView().findViewById(R.id.recyclerview);
        Ui.awaitTexts(screen, list, "共2人", "赵敏", "赵敏", "负责人：张伟", "钱进", "钱进", "负责人：张伟");
        return list;
    }

    @Test
    public void theAddMenuOffersAManualAddAndAnImportFromThePhoneBook() {
        CustomerManageActivity screen = open(null);
        assertEquals(View.GONE, screen.rlBottom.getVisibility());
        shadowOf(screen).clickMenuItem(R.id.item_add);
        Ui.tapInDialog(R.id.tv_add_manual);
        // The manual entry starts the form with isAdd 1, the value the add-form test also uses.
        assertEquals(1, Ui.started(AddOrUpdateCustomerActivity.class).getIntExtra("isAdd", -1));

        shadowOf(screen).clickMenuItem(R.id.item_add);
        Ui.tapInDialog(R.id.tv_add_phone_book);
        // The phone-book entry starts the picker in multiple mode.
        assertTrue(Ui.started(SelectPhoneBookActivity.class).getBooleanExtra("multiple", false));
    }

    @Test
    public void picksSeveralCustomersAsRecipients() {
        // Created before the screen opens, so posts made on confirm are recorded.
        Ui.Events events = new Ui.Events();
        CustomerManageActivity screen = open(4);
        assertEquals(View.VISIBLE, screen.rlBottom.getVisibility());
        View list = mine(screen);
        Ui.tapRow(screen, list, "赵敏");
        Ui.tapRow(screen, list, "钱进");
        // Rows toggle: three taps on two rows leave only the second row selected, so the counter
        // shows one of 1000.
        Ui.tapRow(screen, list, "赵敏");
        assertEquals("已选择1人", screen.tvSelectNum.getText().toString());
        assertEquals("确定(1/1000)", screen.tvNext.getText().toString());

        Ui.click(screen.tvNext);
        assertEquals("contact_people_list", events.tags.get(0));
        ContactPeople picked = (ContactPeople) ((List<?>) events.received.get(0)).get(0);
        // Confirming posts the list under contact_people_list; id 3002 and type 1 are filled in by
        // the screen.
        assertEquals("3002 钱进 1", picked.id + " " + picked.name + " " + picked.type);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void picksOneCustomerOrCopiesToSeveral() {
        Ui.Events events = new Ui.Events();
        CustomerManageActivity one = open(3);
        // In mode 3 a single tap posts a SelectPeople under contact_people and finishes, with no
        // confirm step.
        Ui.tapRow(one, mine(one), "钱进");
        SelectPeople picked = (SelectPeople) events.received.get(0);
        assertEquals("contact_people 3 3002", events.tags.get(0) + " " + picked.type + " " + picked.contactPeople.id);
        assertTrue(one.isFinishing());

        CustomerManageActivity cc = open(6);
        Ui.tapRow(cc, mine(cc), "赵敏");
        // Mode 6 collects rows like mode 4 but posts under contact_cc_list; index 1 is read
        // because the same recorder already holds the mode-3 event.
        Ui.click(cc.tvNext);
        assertEquals("contact_cc_list", events.tags.get(1));
        assertEquals("3001", ((ContactPeople) ((List<?>) events.received.get(1)).get(0)).id);
    }
}
