/*
 * Shrinks an image file for upload. decode reads the bounds, decodes with a power-of-two sample
 * size, scales the long side to at most MAX_SIDE, turns the image upright from EXIF and flattens
 * transparency onto white. encode then lowers JPEG quality until the bytes fit MAX_BYTES or
 * quality reaches MIN_QUALITY. compressImage writes the result to a uniquely named file in a
 * "compress" cache folder. It returns the input path when decoding yields nothing, or on
 * IOException or OutOfMemoryError.
 */
package com.talvinor.officeapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.talvinor.officeapp.app.ShuiGeApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片压缩：上传前把图片缩小并重新编码为JPEG
 */
public class BitmapUtil {

    /** 长边最大像素 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后的目标大小 */
    private static final int MAX_BYTES = 300 * 1024;
    /**
     * encode starts at 85 and steps down by 10, never below 40, so the bytes can still exceed
     * MAX_BYTES at quality 40.
     */
    private static final int START_QUALITY = 85;
    private static final int MIN_QUALITY = 40;

    /**
     * Added to the timestamp so that two calls in the same millisecond still get different file
     * names.
     */
    private static final AtomicInteger sCounter = new AtomicInteger();

    private BitmapUtil() {
    }

    /**
     * 压缩图片，写入应用缓存目录下的新JPEG文件并返回其路径；
     * 不能解码(或写入失败)时返回原路径
     */
    public static String compressImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        Bitmap bitmap = null;
        try {
            bitmap = decode(path);
            if (bitmap == null) {
                return path;
            }
            byte[] data = encode(bitmap);
            File out = new File(outputDir(), "IMG_" + System.currentTimeMillis() + "_"
                    + sCounter.incrementAndGet() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (IOException | OutOfMemoryError e) {
            return path;
        } finally {
            // Only the bitmap that decode returned is recycled; by this point encode has already
            // turned it into bytes.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 按长边采样解码，再缩放到MAX_SIDE以内并按EXIF方向转正；不透明底色为白
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and allocates no pixels. If the file is not
        // a decodable image, the long side is 0 or less and decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            return null;
        }
        int sample = 1;
        // Finds the largest power of two that keeps the long side at least MAX_SIDE. For 4000 px,
        // 4000/2 = 2000 passes and 4000/4 = 1000 fails, so sample is 2 and about 2000 px are
        // decoded.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        int side = Math.max(src.getWidth(), src.getHeight());
        // In the 4000 px case the sampled side of 2000 is scaled by 1280/2000 = 0.64 down to 1280.
        // Rotation is appended to the same matrix, so one createBitmap does both.
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            matrix.postScale(scale, scale);
        }
        int degree = readDegree(path);
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        Bitmap result = src;
        if (!matrix.isIdentity()) {
            result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        }
        // JPEG没有透明通道，透明处铺白色，避免变黑
        if (result.hasAlpha()) {
            Bitmap opaque = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(result, 0, 0, null);
            if (result != src) {
                result.recycle();
            }
            result = opaque;
        }
        // result may still be src itself, so src is recycled only when a new bitmap has replaced
        // it.
        if (result != src) {
            src.recycle();
        }
        return result;
    }

    /**
     * 质量从START_QUALITY起每次降10，直到不超过MAX_BYTES或到MIN_QUALITY
     */
    private static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each pass re-encodes from the bitmap after reset: 85, 75, 65, 55, 45, then 35 is clamped
        // to 40. That makes at most six encodings.
        while (baos.size() > MAX_BYTES && quality > MIN_QUALITY) {
            quality = Math.max(quality - 10, MIN_QUALITY);
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static File outputDir() throws IOException {
        Context context = ShuiGeApplication.getContext();
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "compress");
        // If the folder cannot be created, compressImage catches the IOException and returns the
        // original path.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }
}
