/*
 * Builds the path name + ".jpg" inside the app's private files directory; no file or folder is
 * created here.
 */
package com.talvinor.officeapp.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用私有目录里的文件
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 应用私有目录(files)下名为name的JPEG文件，如"pic" → files/pic.jpg；同一名字总是同一个文件
     */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name + ".jpg");
    }
}
