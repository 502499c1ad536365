/*
 * Contract for a strategy that loads the image an ImageConfig subtype describes.
 */
package com.talvinor.air.widget.imageloader;

import android.content.Context;

/**
 * 图片加载策略，如 Glide
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
