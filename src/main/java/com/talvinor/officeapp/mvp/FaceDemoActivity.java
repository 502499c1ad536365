/*
 * Takes one photo with the system camera into a fixed file in app-private storage and returns its
 * absolute path. onCreate deletes the old file and starts the capture intent with an output Uri.
 * onActivityResult rebuilds the same file and Uri, removes the access it granted, and accepts the
 * result only when the camera reported OK and the file is not empty. outputUri uses a content Uri
 * from a provider registered under the package name plus a suffix, and falls back to a file Uri
 * when that provider is not found or the SDK is below 21.
 */
package com.talvinor.officeapp.mvp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * 人脸采集：用系统相机拍一张人脸照片，存入应用自己的目录，
 * 以"bestimage_path"返回照片路径；取消或没有拍到照片时返回RESULT_CANCELED且不带数据。
 */
public class FaceDemoActivity extends Activity {
    public static final String KEY_BEST_IMAGE_PATH = "bestimage_path";

    private static final int REQUEST_CAPTURE = 1;
    /**
     * Grants both read and write access, so the camera app can create and fill the file through
     * the content Uri.
     */
    private static final int GRANT = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
    /**
     * 相机通过这个content provider写入应用目录里的文件(Android 7起不能交出file://)；
     * 它由清单中OCR相机的CameraOutputProvider提供，只开放应用自己目录里的文件
     */
    private static final String OUTPUT_AUTHORITY_SUFFIX = ".ocr.camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // 相机打开期间被重建：结果仍会回到这里
        }
        File file = imageFile();
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        file.delete(); // 不把上次的照片当作这次的
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, outputUri(file))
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
        File file = imageFile();
        Uri uri = outputUri(file);
        // Only content Uris carry a grant that can be revoked; file Uris need none.
        if ("content".equals(uri.getScheme())) {
            revokeUriPermission(uri, GRANT);
        }
        // File.length returns 0 for a missing file, so a camera that reports OK without writing
        // anything is also treated as a cancel.
        if (resultCode != RESULT_OK || file.length() == 0) {
            cancel();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_BEST_IMAGE_PATH, file.getAbsolutePath()));
        finish();
    }

    /**
     * 照片存放位置：应用私有目录下的face/bestimage.jpg
     */
    private File imageFile() {
        return new File(new File(getFilesDir(), "face"), "bestimage.jpg");
    }

    private Uri outputUri(File file) {
        String authority = getPackageName() + OUTPUT_AUTHORITY_SUFFIX;
        if (Build.VERSION.SDK_INT >= 21 && getPackageManager().resolveContentProvider(authority, 0) != null) {
            // The Uri path is the file's absolute path, so the provider has to map that path back
            // to the file.
            return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
        }
        return Uri.fromFile(file);
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
