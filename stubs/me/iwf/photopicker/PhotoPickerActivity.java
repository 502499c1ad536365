/*
 * Stand-in for the PhotoPicker SDK (me.iwf.photopicker), which no package registry serves.
 * A transparent activity: opens the platform's image chooser (ACTION_GET_CONTENT for image/*,
 * else ACTION_PICK on MediaStore; several when the count is > 1; the camera is offered beside it
 * when the app holds CAMERA), copies the chosen images into <cache>/photopicker through the
 * ContentResolver, and returns RESULT_OK with their paths (at most the count) under
 * PhotoPicker.KEY_SELECTED_PHOTOS, or RESULT_CANCELED when nothing was chosen.
 * Manifest: <activity android:name="me.iwf.photopicker.PhotoPickerActivity"
 *                     android:theme="@android:style/Theme.Translucent.NoTitleBar"
 *                     android:configChanges="orientation|screenSize|keyboardHidden" />
 */
package me.iwf.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {
    private static final String TAG = "PhotoPicker";
    private static final int CHOOSE = 1;
    private static final String[] STILL_IMAGE_TYPES = {"image/jpeg", "image/png", "image/webp", "image/bmp", "image/heif", "image/heic"};

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9));
        if (savedInstanceState != null) return; // recreated while the chooser is open
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        for (Intent chooser : new Intent[]{getContent, pick}) {
            if (maxCount > 1) chooser.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false)) chooser.putExtra(Intent.EXTRA_MIME_TYPES, STILL_IMAGE_TYPES);
            try {
                startActivityForResult(withCamera(chooser), CHOOSE);
                return;
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no activity for " + chooser);
            }
        }
        finishWith(null);
    }

    /** Adds the camera beside the chooser; launching it needs CAMERA when the app declares that. */
    private Intent withCamera(Intent chooser) {
        if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, false)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return chooser;
        }
        return Intent.createChooser(chooser, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CHOOSE) return;
        if (resultCode != RESULT_OK || data == null) {
            finishWith(null);
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        // The camera, started without EXTRA_OUTPUT, answers with a thumbnail Bitmap instead.
        final Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        // Copying may be slow (large files, remote providers): off the main thread, while this
        // activity (holder of the read grant) is still alive.
        new Thread(() -> {
            final ArrayList<String> paths = new ArrayList<>();
            File dir = new File(getCacheDir(), "photopicker");
            dir.mkdirs();
            String stamp = "IMG_" + System.currentTimeMillis() + "_";
            for (Uri uri : uris) {
                if (paths.size() >= maxCount) break;
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
                File file = new File(dir, stamp + paths.size() + "." + (ext == null ? "jpg" : ext));
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    if (in == null) throw new IOException("no stream for " + uri);
                    byte[] buffer = new byte[16 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    paths.add(file.getAbsolutePath());
                } catch (IOException | SecurityException e) {
                    Log.w(TAG, "could not copy " + uri, e);
                    file.delete();
                }
            }
            if (paths.isEmpty() && thumbnail instanceof Bitmap) {
                File file = new File(dir, stamp + "0.jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    if (((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 95, out)) paths.add(file.getAbsolutePath());
                } catch (IOException e) {
                    Log.w(TAG, "could not save the camera picture", e);
                }
            }
            runOnUiThread(() -> finishWith(paths));
        }, "PhotoPicker-copy").start();
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }
}
