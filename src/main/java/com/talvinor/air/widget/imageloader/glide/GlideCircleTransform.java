/*
 * Glide bitmap transformation that keeps the centered square of the source and draws it as an
 * anti-aliased disc on a square ARGB_8888 bitmap.
 */
package com.talvinor.air.widget.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 把图片居中裁成正方形后再裁成圆形
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;

        // The side is the shorter edge: a 300x200 source gives size 200, dx 50 and dy 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int dx = (toTransform.getWidth() - size) / 2;
        int dy = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        // 用 shader 只画中间正方形部分
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting the shader by the offsets maps source pixel (dx, dy) to the output origin, so
        // in that example columns 50 to 249 are drawn.
        matrix.setTranslate(-dx, -dy);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        // Inscribed circle: centre and radius are half the side, 100 for 200 pixels; outWidth and
        // outHeight are not used.
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name is the id, so every instance shares one cache key.
        return getClass().getName();
    }
}
