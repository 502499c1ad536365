/*
 * Binds the image-loader strategy interface to its Glide implementation, so anything injecting
 * BaseImageLoaderStrategy receives the single scoped GlideImageLoaderStrategy.
 */
package com.talvinor.air.dagger.module;

import com.talvinor.air.widget.imageloader.BaseImageLoaderStrategy;
import com.talvinor.air.widget.imageloader.glide.GlideImageLoaderStrategy;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ImageModule {
    @Provides
    @Singleton
    public BaseImageLoaderStrategy provideImageLoaderStrategy(GlideImageLoaderStrategy glideImageLoaderStrategy) {
        return glideImageLoaderStrategy;
    }
}
