/*
 * Loads a GlideImageConfig's URL into its ImageView through Glide, applying the config's
 * transformation when present, after rejecting a missing context, config or view.
 */
package com.talvinor.air.widget.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.talvinor.air.widget.imageloader.BaseImageLoaderStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 用 Glide 加载图片
 */
@Singleton
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<GlideImageConfig> {

    @Inject
    public GlideImageLoaderStrategy() {
    }

    @Override
    public void loadImage(Context context, GlideImageConfig config) {
        // These checks throw before any Glide call; the URL itself is not checked.
        if (context == null) throw new IllegalStateException("Context is required");
        if (config == null) throw new IllegalStateException("GlideImageConfig is required");
        if (config.getImageView() == null) throw new IllegalStateException("ImageView is required");

        DrawableTypeRequest<String> request = Glide.with(context).load(config.getUrl());
        // A null transformation leaves the request unchanged.
        if (config.getTransformation() != null) {
            request.transform(config.getTransformation());
        }
        // into() starts the request and binds its result to the view.
        request.into(config.getImageView());
    }
}
