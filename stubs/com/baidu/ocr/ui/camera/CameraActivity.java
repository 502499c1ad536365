/*
 * Stand-in for the Baidu OCR SDK's camera screen (com.baidu.ocr.ui.camera), whose own camera UI and
 * licensed quality checks can't be had here. It takes one photo through the platform camera
 * (MediaStore.ACTION_IMAGE_CAPTURE) into the file given as KEY_OUTPUT_FILE_PATH, and answers
 * RESULT_OK with KEY_CONTENT_TYPE and KEY_OUTPUT_FILE_PATH echoed back once the camera has written
 * the file; RESULT_CANCELED otherwise (no path, no camera app, camera cancelled, nothing written).
 * The "nativeToken"/"nativeEnable" extras the SDK uses for on-device checks are ignored.
 * The camera writes through CameraOutputProvider when it is in the manifest (needed from Android 7,
 * which forbids handing out file:// Uris), else to a file:// Uri.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    private static final int REQUEST_CAPTURE = 1;
    private static final int GRANT = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // recreated while the camera is open: its result still comes here
        }
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (TextUtils.isEmpty(path)) {
            cancel();
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        file.delete(); // so a stale photo is never taken for a new one
        Uri uri = outputUri(file);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(GRANT);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        File file = new File(path);
        Uri uri = outputUri(file);
        if ("content".equals(uri.getScheme())) {
            revokeUriPermission(uri, GRANT);
        }
        if (resultCode != RESULT_OK || file.length() == 0) {
            cancel();
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE))
                .putExtra(KEY_OUTPUT_FILE_PATH, path));
        finish();
    }

    private Uri outputUri(File file) {
        Uri uri = CameraOutputProvider.uriFor(this, file);
        return uri != null ? uri : Uri.fromFile(file);
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
