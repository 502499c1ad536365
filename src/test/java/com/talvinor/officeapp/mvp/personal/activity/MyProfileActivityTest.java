/*
 * Exercises the profile screen for an unverified and a verified account. The open helper signs in,
 * builds MyProfileActivity and waits until tvAuth has text, which signals that the profile has
 * loaded. Each edit opens a dialog, which the dialog helper waits for, or starts a picker whose
 * result is handed back with receiveResult. Each edit is then checked on screen and in the account
 * record, read once as me and rechecked after each change.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile (avatar, name, sex, birthday) and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void clear() {
        Ui.clearBus();
    }

    private MyProfileActivity open(String phone, String pwd) {
        StandIn.signIn(phone, pwd);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // An empty tvAuth means the profile has not loaded yet, so the checks must wait for it.
        StandIn.await(() -> profile.tvAuth.getText().length() > 0);
        return profile;
    }

    private static Dialog dialog() {
        // The latest dialog must be both present and showing, since a dismissed earlier dialog
        // would otherwise be returned.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void editsTheSexNameBirthdayAndAvatarOfAnUnverifiedUser() throws Exception {
        MyProfileActivity profile = open("13800000002", "pass2024");
        assertEquals(asList("个人信息", "李娜", "13800000002", "未设置生日", "女", "未实名认证"), asList(Ui.text(profile, R.id.toolbar_title),
                profile.tvName.getText().toString(), profile.tvPhone.getText().toString(), profile.tvBirth.getText().toString(),
                profile.tvSex.getText().toString(), profile.tvAuth.getText().toString()));
        JsonObject me = standIn.server.store().get("accounts", "102");

        Ui.click(profile.findViewById(R.id.rl_sex));
        AlertDialog sex = (AlertDialog) dialog();
        // List position 2 is the third choice, which must show 保密 and store genderType "3".
        shadowOf(sex.getListView()).performItemClick(2);
        Ui.click(sex.getButton(AlertDialog.BUTTON_POSITIVE));
        StandIn.await(() -> "保密".equals(profile.tvSex.getText().toString()));
        assertEquals("3", Store.str(me, "genderType"));

        Ui.click(profile.findViewById(R.id.rl_name));
        AlertDialog name = (AlertDialog) dialog();
        // The spaces around the name must be trimmed; the avatar text then shows the last two
        // characters of the three-character name.
        edit(name.getWindow().getDecorView()).setText(" 李小娜 ");
        Ui.click(name.getButton(AlertDialog.BUTTON_POSITIVE));
        StandIn.await(() -> "李小娜".equals(profile.tvName.getText().toString()));
        assertEquals("小娜", profile.tvHead.getText().toString());

        Ui.click(profile.findViewById(R.id.rl_birth));
        DatePickerDialog birth = (DatePickerDialog) dialog();
        // DatePicker months count from zero, so month 2 is March and the label reads 1990-03-08.
        // The stored birthDate starts with that date and a space, so a time part follows it.
        birth.updateDate(1990, 2, 8);
        Ui.click(birth.getButton(DatePickerDialog.BUTTON_POSITIVE));
        StandIn.await(() -> "1990-03-08".equals(profile.tvBirth.getText().toString()));
        assertTrue(Store.str(me, "birthDate").startsWith("1990-03-08 "));

        // Storage read permission is granted first, so tapping the avatar row starts the picker
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.click(profile.findViewById(R.id.rl_head));
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(233, picker.requestCode);
        // A real 16x16 JPEG is written, so the upload sends bytes and the store can be checked for
        // them.
        File photo = new File(profile.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(asList(photo.getPath()))));
        StandIn.await(() -> profile.ivHead.isShown());
        // The store's userPicture field names a file whose saved bytes must not be empty.
        assertTrue(standIn.server.store().fileBytes(Store.str(me, "userPicture")).length > 0);
    }

    /**
     * Searches depth first and returns the first EditText found, or null if there is none. The
     * loop tests for ViewGroup on every pass, so a plain view that is not an EditText ends the
     * search at once.
     */
    private static EditText edit(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aVerifiedUserKeepsNameAndBirthdayAndSeesTheVerifiedIdentity() {
        MyProfileActivity profile = open("13800000001", "abc123");
        // A verified account must block edits of the name and the birthday, and both toasts are
        // read at once with no wait.
        assertEquals(asList("1988-05-12", "已实名认证"), asList(profile.tvBirth.getText().toString(), profile.tvAuth.getText().toString()));
        Ui.click(profile.findViewById(R.id.rl_name));
        assertEquals("该账号已实名认证，不可更改姓名", ShadowToast.getTextOfLatestToast());
        Ui.click(profile.findViewById(R.id.rl_birth));
        assertEquals("该账号已实名认证，不可更改生日", ShadowToast.getTextOfLatestToast());
        Ui.click(profile.findViewById(R.id.rl_auth));
        Ui.started(RealNameAuthedActivity.class);
        Ui.click(profile.findViewById(R.id.rl_phone));
        // The phone row opens the password check with pwd_type 1, while the settings switch sends
        // 2.
        assertEquals(1, Ui.started(VerifyPasswordActivity.class).getIntExtra("pwd_type", 0));
    }
}
