/*
 * Helpers for a private SharedPreferences file named config and for choosing a cache directory.
 * Each call reopens the preferences through the given Context, and makeDirs creates directories on
 * demand.
 */
package com.talvinor.air.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * 数据存储工具：SharedPreferences 与缓存目录
 */
public final class DataHelper {

    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存储字符串
     */
    public static void putStringSF(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getStringSF already sees the value.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，不存在时返回 null
     */
    public static String getStringSF(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    /**
     * 缓存目录：SD 卡可用时用外部缓存目录，否则用内部缓存目录
     */
    public static File getCacheFile(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalCacheDir();
            // getExternalCacheDir can return null even when storage reports mounted, so that case
            // also falls back to the internal cache.
            if (file != null) {
                return makeDirs(file);
            }
        }
        return makeDirs(context.getCacheDir());
    }

    /**
     * 目录不存在时创建（含父目录），返回该目录
     */
    public static File makeDirs(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        // Returns its argument in every case, which lets getCacheFile pass the result straight
        // back.
        return file;
    }
}
