/*
 * Small device queries answered from the Context's resources and package manager.
 */
package com.talvinor.air.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备相关工具
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * dp 转 px（未取整）
     */
    public static float dpToPixel(Context context, float dp) {
        // For example, at density 2.0, 16dp gives 32.0f. The result is not rounded, so callers
        // round or cast it themselves.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 当前应用的 versionName，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests only basic package info. Both a null versionName and a missing
            // package yield an empty string.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
