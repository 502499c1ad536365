/*
 * Covers the real-name check from the form to the result screen, then the verified identity and
 * the e-seal it leads to. The submit helper fills the form, taps 下一步 and answers the face capture
 * that the tap starts by handing back a JPEG path or an empty one. The result helper waits until
 * the queued start is AuthResultActivity. The failure test walks the local checks in order, the
 * back dialog, the failed ID scan, a missing face photo and an ID that another account has already
 * verified.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.mvp.FaceDemoActivity;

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

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name check (ID fields, the OCR scan, the face capture), my verified identity, my e-seal. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        Ui.clearBus();
        // Camera permission is granted before each test, so the face capture and the ID scan start
        // without asking first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Fills the form, taps 下一步 and answers the face capture with a photo (or an empty path). */
    private RealNameAuthActivity submit(String name, String id, boolean photo) throws Exception {
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        auth.etName.setText(name);
        auth.etCode.setText(id);
        Ui.click(auth.tvNext);
        ShadowActivity.IntentForResult face = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(FaceDemoActivity.class.getName(), face.intent.getComponent().getClassName());
        // The photo is written into files storage as best.jpg, and the success test checks that it
        // has been deleted afterwards.
        File file = new File(app.getFilesDir(), "best.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Passing false sends an empty path, which the check must treat as a missing photo.
        shadowOf(auth).receiveResult(face.intent, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", photo ? file.getPath() : ""));
        return auth;
    }

    private AuthResultActivity result() {
        StandIn.await(() -> {
            // Only a queued AuthResultActivity counts, so a start of any other activity does not
            // end the wait.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && AuthResultActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return Ui.open(AuthResultActivity.class);
    }

    @Test
    public void verifiesWithAValidIdAndTheFaceThenShowsTheIdentityAndTheSeal() throws Exception {
        StandIn.signIn("13800000002", "pass2024");
        RealNameAuthActivity auth = submit("李娜", "110101199003070011", true);
        AuthResultActivity done = result();
        assertEquals(View.VISIBLE, done.llSuccess.getVisibility());
        assertEquals("1", Store.str(standIn.server.store().get("accounts", "102"), "isReal"));
        // The birth date comes from digits 7 to 14 of the ID: 19900307 gives 1990-03-07 00:00:00.
        assertEquals("1990-03-07 00:00:00", Store.str(standIn.server.store().get("accounts", "102"), "birthDate"));
        assertEquals("1", ((ShuiGeApplication) app).getUserInfo().isReal);
        assertFalse(new File(app.getFilesDir(), "best.jpg").exists());

        Ui.click(done.tvSure);
        // Confirming on the result screen must also finish the form that started it.
        assertTrue(auth.isFinishing());
        RealNameAuthedActivity authed = Ui.open(RealNameAuthedActivity.class);
        StandIn.await(() -> authed.tvCode.getText().length() > 0);
        // The ID is shown with its last four characters replaced by ****.
        assertEquals(asList("李娜", "11010119900307****", "人脸识别"), asList(authed.tvName.getText().toString(),
                authed.tvCode.getText().toString(), authed.tvType.getText().toString()));

        Ui.click(authed.rlSeal);
        SealPicActivity seal = Ui.open(SealPicActivity.class);
        StandIn.await(() -> seal.ivSeal.getBackground() == null);
        // The seal is stored in userSignets for user "102", and its name is the real name followed
        // by 之印.
        assertEquals("李娜之印", Store.str(standIn.server.store().where("userSignets", "userId", "102").get(0), "signetName"));
    }

    @Test
    public void checksTheFormAndReportsAFailedCheck() throws Exception {
        StandIn.signIn("13800000003", "wq2024");
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        Ui.click(auth.tvNext);
        // The checks run in order, empty name, then empty ID, then invalid ID, and each toast
        // appears with no server call.
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        auth.etName.setText("王强");
        Ui.click(auth.tvNext);
        assertEquals("身份证号码不能为空!", ShadowToast.getTextOfLatestToast());
        auth.etCode.setText("110101199003070012");
        Ui.click(auth.tvNext);
        // This ID differs from the accepted one only in its last character, and it is rejected on
        // the device.
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());

        // the toolbar's back asks before dropping what was typed
        shadowOf(auth).clickMenuItem(android.R.id.home);
        // Back from the toolbar must open a dialog containing 认证未完成 instead of closing the screen.
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("认证未完成"));

        // the ID scan: the OCR stand-in has no recognition service
        Ui.click(auth.findViewById(R.id.fl_scan));
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The scan result carries only a content type, and recognition must fail with the 识别失败
        // toast.
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        StandIn.await(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));

        RealNameAuthActivity noFace = submit("王强", "110101199003070011", false);
        // An empty face path must show its toast and finish the form at once, with no result
        // screen.
        assertEquals("离线活体图片没找到", ShadowToast.getTextOfLatestToast());
        assertTrue(noFace.isFinishing());

        // an ID another account has verified
        standIn.server.store().get("accounts", "101").addProperty("idCardNo", "110101199003070011");
        submit("王强", "110101199003070011", true);
        AuthResultActivity failed = result();
        assertEquals("该身份证号码已被认证", ShadowToast.getTextOfLatestToast());
        // The failure layout hides the cancel button and turns the main button into 重试, which
        // closes the result screen.
        assertEquals(asList(View.VISIBLE, View.GONE), asList(failed.llFailed.getVisibility(), failed.tvCancel.getVisibility()));
        assertEquals("重试", failed.tvSure.getText().toString());
        Ui.click(failed.tvSure);
        assertTrue(failed.isFinishing());
        // After the refusal, account "103" must still have isReal "0".
        assertEquals("0", Store.str(standIn.server.store().get("accounts", "103"), "isReal"));
    }

    @Test
    public void theManualReviewDoneButtonKeepsTheIdItIsBoundBy() {
        // The test fails if the generated id constant changes, before the click is even tried.
        assertEquals(2131296889, R.id.tv_manual_done);
        ManualSubmitSuccessActivity done = Robolectric.buildActivity(ManualSubmitSuccessActivity.class).setup().get();
        Ui.click(done.findViewById(R.id.tv_manual_done));
        assertTrue(done.isFinishing());
    }
}
