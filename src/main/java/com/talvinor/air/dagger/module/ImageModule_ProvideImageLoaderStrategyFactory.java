/*
 * Supplies the image-loader strategy by obtaining a GlideImageLoaderStrategy from its provider and
 * passing it through ImageModule, rejecting a null result with a NullPointerException.
 */
package com.talvinor.air.dagger.module;

import com.talvinor.air.widget.imageloader.BaseImageLoaderStrategy;
import com.talvinor.air.widget.imageloader.glide.GlideImageLoaderStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideImageLoaderStrategyFactory
    implements Factory<BaseImageLoaderStrategy> {
  private final ImageModule module;

  private final Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider;

  public ImageModule_ProvideImageLoaderStrategyFactory(
      ImageModule module, Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider) {
    assert module != null;
    this.module = module;
    // The assert takes effect only with assertions enabled, so in ordinary runs it does not stop a
    // null provider.
    assert glideImageLoaderStrategyProvider != null;
    this.glideImageLoaderStrategyProvider = glideImageLoaderStrategyProvider;
  }

  @Override
  public BaseImageLoaderStrategy get() {
    // The Glide provider is queried on each call, and the module returns its argument unchanged,
    // so what get() yields depends entirely on that provider.
    return Preconditions.checkNotNull(
        module.provideImageLoaderStrategy(glideImageLoaderStrategyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseImageLoaderStrategy> create(
      ImageModule module, Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider) {
    return new ImageModule_ProvideImageLoaderStrategyFactory(
        module, glideImageLoaderStrategyProvider);
  }
}
