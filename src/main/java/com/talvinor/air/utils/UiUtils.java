package com.talvinor.air.utils;

import android.content.Intent;

import com.talvinor.air.base.AppManager;

/**
 * UI 相关工具：跳转交给 AppManager，
 * 有前台 Activity 时从它启动，否则从 Application 以 NEW_TASK 启动
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
