/*
 * Glide load config that adds an optional bitmap transformation to the base URL and ImageView; the
 * private constructor means instances come only from builder().
 */
package com.talvinor.air.widget.imageloader.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.talvinor.air.widget.imageloader.ImageConfig;

/**
 * Glide 的加载配置，用 builder() 创建
 */
public class GlideImageConfig extends ImageConfig {
    private BitmapTransformation transformation;

    /**
     * Copies the builder's current values, so later builder calls do not alter configs already
     * built.
     */
    private GlideImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.transformation = builder.transformation;
    }

    /**
     * Null when none was set; the Glide strategy then loads without a transformation.
     */
    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return the same builder for chaining; unset fields stay null, and each build() makes
     * a separate config.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private BitmapTransformation transformation;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * 图片变换，如 GlideCircleTransform
         */
        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
