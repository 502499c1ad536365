/*
 * Drives the phone-book screen under Robolectric with the StandIn class rule. Contacts are seeded
 * into the device contact store, and the screen is built after signing in. The assertions follow
 * the rendered list, the letter bar and the dial intent. One test grants the contacts permission
 * and walks through search, letter lookup and dialing, in that order. The other leaves the
 * permission ungranted, answers the system request as denied, and follows the negative button of
 * the resulting dialog.
 */
package com.talvinor.officeapp.mvp.contact.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import com.talvinor.officeapp.FakeContacts;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.widget.SlideBar;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone's own address book, searched, indexed by letter, and called. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Signs in before building, so the screen starts with a session; setup() takes the activity
     * through create, start and resume.
     */
    private PhoneBookActivity open() {
        StandIn.signIn("13800000001", "abc123");
        return Robolectric.buildActivity(PhoneBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneBookActivity.class)).setup().get();
    }

    @Test
    public void listsThePhonesContactsByLetterFiltersThemAndDialsOne() {
        // Granted before open(), so the screen can load contacts during setup; without the grant,
        // the second test shows a permission request is made instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Seeded as name/number pairs whose numbers carry dashes, spaces or a plus sign; the dial
        // check later expects "138-0000 1111" reduced to tel:13800001111.
        FakeContacts.seed("张三", "138-0000 1111", "李四", "139 0000 2222", "Anna", "+86 137",
                "钉钉官方短信", "10690", "赵六", "136 0000 6666");
        PhoneBookActivity book = open();
        Ui.awaitTexts(book, Ui.view(book, R.id.recyclerview),
                "A", "na", "Anna", "L", "李四", "李四", "Z", "张三", "张三", "赵六", "赵六");

        EditText search = Ui.view(book, R.id.et_search);
        // Search matches by pinyin initials as well as by characters: "zs" keeps only the one
        // contact with those initials, while the character query matches the name itself.
        search.setText("zs");
        Ui.awaitTexts(book, Ui.view(book, R.id.recyclerview), "Z", "张三", "张三");
        search.setText("李");
        Ui.awaitTexts(book, Ui.view(book, R.id.recyclerview), "L", "李四", "李四");
        // Clearing the query must restore the full list rather than keep the last filter.
        search.setText("");
        Ui.awaitTexts(book, Ui.view(book, R.id.recyclerview),
                "A", "na", "Anna", "L", "李四", "李四", "Z", "张三", "张三", "赵六", "赵六");

        SlideBar bar = Ui.view(book, R.id.slidebar);
        // The y value is the middle of the 26th of 27 equal bands inside the bar's padded area;
        // with no padding and a height of 270 it is 255, and the assertion expects that band to be
        // Z.
        float zY = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * 25.5f / 27;
        // A single ACTION_DOWN is enough for the letter overlay to update; no move or up event is
        // sent.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, zY, 0));
        assertEquals("Z", book.tvLetter.getText().toString());

        // The row tap opens a dialog whose call entry must start ACTION_DIAL with the number
        // stripped to digits.
        Ui.tapInRow(book, book.mRecyclerView, "张三", R.id.rl_contact);
        Ui.tapInDialog(R.id.tv_call);
        Intent dial = Ui.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void aPermissionDeniedForGoodOffersTheSettings() {
        FakeContacts.seed("张三", "13800001111");
        PhoneBookActivity book = open();
        // The request recorded by the shadow supplies the real request code and permission array,
        // so the result goes through the activity's own handler.
        ShadowActivity.PermissionsRequest request = shadowOf(book).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED.
        book.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        Ui.layout(book);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button declines the offer of the settings; a toast then reports the missing
        // permission and the list stays empty.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        assertEquals("没有通讯录权限", ShadowToast.getTextOfLatestToast());
        Ui.awaitTexts(book, Ui.view(book, R.id.recyclerview));
    }
}
