/*
 * Base config holding the source URL and target ImageView; subclasses fill the protected fields
 * and add their own options.
 */
package com.talvinor.air.widget.imageloader;

import android.widget.ImageView;

/**
 * 图片加载配置的基类，具体策略可继承它添加自己的参数
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
