/*
 * Shows short toasts through the application context when getApplicationContext returns one,
 * otherwise through the given context.
 */
package com.talvinor.air.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * 短时间 Toast
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        Context app = context.getApplicationContext();
        Toast.makeText(app == null ? context : app, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        // Resolves the string resource with the caller's context, then delegates to the String
        // overload.
        showToast(context, context.getString(resId));
    }
}
