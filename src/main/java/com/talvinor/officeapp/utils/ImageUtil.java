/*
 * Encodes a bitmap as JPEG at quality 90 in memory and returns the bytes as NO_WRAP Base64, so the
 * text is a single line.
 */
package com.talvinor.officeapp.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转换
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * 把图片编码为JPEG后转成Base64文本(不换行)；图片为null时返回null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
