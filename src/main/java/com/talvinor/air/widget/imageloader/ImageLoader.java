/*
 * Injected entry point that forwards every load request to the one strategy it receives at
 * construction.
 */
package com.talvinor.air.widget.imageloader;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片加载入口，具体加载交给注入的策略
 */
@Singleton
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    /**
     * The strategy is raw-typed, so a config of the wrong subclass passes here and fails with
     * ClassCastException inside the strategy.
     */
    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }
}
