/*
 * Exercises the launcher that offers the login methods, and the face-login path through
 * FaceDemoActivity. Before each test the camera permission is granted and the launcher is built
 * from the package's launch intent, which also proves it is the app's entry activity. Face login
 * is driven by delivering a capture result that carries a photo path. The brushFaceLoginType value
 * on each account in the server store decides which accounts can match. The After method writes 1
 * back to accounts 101 and 102, so a change made by one test does not reach the next.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.mvp.FaceDemoActivity;
import com.talvinor.officeapp.mvp.main.MainActivity;

import org.junit.After;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, face login (and FaceDemoActivity, the face capture). */
@RunWith(RobolectricTestRunner.class)
public class LoginTypeActivityTest {
    /**
     * A class rule, so the same server store persists across the tests; this is why the After
     * method has to reset the face flags.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    private LoginTypeActivity screen;

    @Before
    public void launch() {
        Ui.clearBus();
        // Granted before the screen is built, so the face tests can start capture without a
        // permission request in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry points at any other activity.
        assertEquals(LoginTypeActivity.class.getName(), launch.getComponent().getClassName());
        screen = Robolectric.buildActivity(LoginTypeActivity.class, launch).setup().get();
    }

    @After
    public void faceLoginOff() {
        // Tests set 0 to let an account match a face. Writing 1 to both accounts leaves no match,
        // which the no-match test depends on.
        faceLogin("101", "1");
        faceLogin("102", "1");
    }

    /** Taps 刷脸登录 and answers the face capture with this path. */
    private void faceResult(String path) {
        Ui.click(screen.llFace);
        Ui.started(FaceDemoActivity.class);
        // The capture must be started for a result with request code 100, and the reply is
        // delivered against that same intent.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, capture.requestCode);
        // The path travels in the bestimage_path extra, the same key FaceDemoActivity sets in the
        // last test.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", path));
    }

    private static AlertDialog alert() {
        // The dialog may only appear after the server answers, so this polls until the newest
        // dialog is a showing AlertDialog rather than taking whatever dialog exists at that
        // moment.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String facePhoto() throws Exception {
        // Writes a real 8 by 8 JPEG under the app's files dir, so the path points at an actual
        // image; oneMatchingFaceSignsIn later checks that this file is gone.
        File file = new File(app.getFilesDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private void faceLogin(String userId, String on) {
        // The write is synchronized on the store object itself, so it holds the same lock as any
        // other code that synchronizes on that store.
        synchronized (standIn.server.store()) {
            standIn.server.store().get("accounts", userId).addProperty("brushFaceLoginType", on);
        }
    }

    @Test
    public void offersPasswordLoginAndRegistration() {
        // Lists every text of the launcher in layout order, so adding or reordering a label fails
        // this check.
        assertEquals(java.util.Arrays.asList("办公", "请选择登录方式", "账号密码登录", "刷脸登录", "还没有账号？立即注册"),
                Ui.texts(screen.getWindow().getDecorView()));
        Ui.click(screen.llLogin);
        Ui.started(LoginActivity.class);
        Ui.click(screen.tvReg);
        Ui.started(RegisterActivity.class);
    }

    @Test
    public void oneMatchingFaceSignsIn() throws Exception {
        // Only account 101 is enabled, so the photo matches exactly one account and sign-in
        // proceeds with no chooser.
        faceLogin("101", "0");
        String photo = facePhoto();
        faceResult(photo);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Ui.open(MainActivity.class);
        assertEquals("张伟 13800000001", ((ShuiGeApplication) app).getUserInfo().userName + " " + ((ShuiGeApplication) app).getUserInfo().loginName);
        assertEquals("101", PushManager.getInstance().getBoundAlias());
        assertTrue(screen.isFinishing());
        // The captured photo is deleted once it has been used for the login.
        assertFalse(new File(photo).exists());
    }

    @Test
    public void severalMatchesArePickedFromAList() throws Exception {
        // With two enabled accounts, a chooser lists their phones; item 1 is 13800000002, and
        // picking it signs in as account 102.
        faceLogin("101", "0");
        faceLogin("102", "0");
        faceResult(facePhoto());
        ListView list = alert().getListView();
        assertEquals("13800000002", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Ui.open(MainActivity.class);
        assertEquals("102", ((ShuiGeApplication) app).getUserInfo().id);
    }

    @Test
    public void noMatchOffersARetryOrPasswordLoginAndNoPhotoIsReported() throws Exception {
        // No account is enabled here, so the reply is a dialog offering a retry or a switch to the
        // other login method.
        faceResult(facePhoto());
        AlertDialog dialog = alert();
        assertEquals(java.util.Arrays.asList("未检测到关联账号或刷脸登录功能未开启", "切换登录方式", "重试刷脸登录"),
                Ui.texts(dialog.getWindow().getDecorView()));
        // Retry starts a new capture with the same request code 100.
        Ui.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(100, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // Clicking a button dismissed the dialog, so it is shown again to test the negative
        // button.
        dialog.show();
        Ui.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        Ui.started(LoginActivity.class);

        // An empty path produces the missing-photo toast instead of a match attempt dialog.
        faceResult("");
        assertEquals("离线活体图片没找到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginScreensFaceButtonHandsThePhotoToTheLauncher() throws Exception {
        faceLogin("101", "0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_change on the login screen also starts face capture. Its result finishes the login
        // screen, and the sign-in still completes, as the later MainActivity check shows.
        Ui.click(login.findViewById(R.id.tv_change));
        Ui.started(FaceDemoActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", facePhoto()));
        assertTrue(login.isFinishing());
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Ui.open(MainActivity.class);
        assertEquals("101", ((ShuiGeApplication) app).getUserInfo().id);

        // a cancelled capture comes back without a photo
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(again.findViewById(R.id.tv_change));
        // A cancelled result with a null data intent gets the same missing-photo toast as an empty
        // path.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("离线活体图片没找到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceCaptureReturnsThePhotoTheCameraWrote() throws Exception {
        // Building FaceDemoActivity immediately starts the system camera for a result.
        FaceDemoActivity capture = Robolectric.buildActivity(FaceDemoActivity.class).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // FileOutputStream needs the face directory to exist, so FaceDemoActivity has already
        // created it by this point. A RESULT_OK with no data intent then makes it return this
        // file's path.
        File photo = new File(app.getFilesDir(), "face/bestimage.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(photo.getPath(), shadowOf(capture).getResultIntent().getStringExtra("bestimage_path"));

        // Cancelling the camera passes RESULT_CANCELED back and finishes the capture activity.
        FaceDemoActivity cancelled = Robolectric.buildActivity(FaceDemoActivity.class).setup().get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }
}
