/*
 * Part of the stand-in for the Baidu OCR SDK's camera screen (com.baidu.ocr.ui.camera), which can't
 * be had here. Lets the platform camera write CameraActivity's output file through a content:// Uri
 * (Android 7+ forbids file:// ones). Not exported: the camera reaches only the Uri it is granted.
 * Serves only files in the app's own storage. Authority: <package name>.ocr.camera.
 */
package com.baidu.ocr.ui.camera;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CameraOutputProvider extends ContentProvider {

    /** A content Uri for the file, or null when this provider is not in the manifest (or before Android 5, whose camera intents carry no Uri grants). */
    static Uri uriFor(Context context, File file) {
        String authority = context.getPackageName() + ".ocr.camera";
        if (Build.VERSION.SDK_INT < 21 || context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return null;
        }
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(uri.getPath());
        if (!inAppStorage(file)) {
            throw new FileNotFoundException("not in the app's storage: " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private boolean inAppStorage(File file) {
        Context context = getContext();
        File external = context.getExternalFilesDir(null);
        return under(file, new File(context.getApplicationInfo().dataDir))
                || (external != null && under(file, external.getParentFile()));
    }

    private static boolean under(File file, File dir) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
