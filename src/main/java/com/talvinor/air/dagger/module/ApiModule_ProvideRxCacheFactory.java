/*
 * Builds the RxCache instance by handing the File from its provider to ApiModule.provideRxCache
 * each time get runs. A null result throws NullPointerException with a message, while the static
 * proxy passes a caller-given directory straight through without checking. Its input has the same
 * File type that ApiModule_ProvideRxCacheDirectoryFactory returns.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.rx_cache.internal.RxCache;
import java.io.File;
import javax.inject.Provider;

public final class ApiModule_ProvideRxCacheFactory implements Factory<RxCache> {
  private final ApiModule module;

  private final Provider<File> cacheDirectoryProvider;

  public ApiModule_ProvideRxCacheFactory(ApiModule module, Provider<File> cacheDirectoryProvider) {
    assert module != null;
    this.module = module;
    assert cacheDirectoryProvider != null;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  @Override
  public RxCache get() {
    return Preconditions.checkNotNull(
        module.provideRxCache(cacheDirectoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxCache> create(ApiModule module, Provider<File> cacheDirectoryProvider) {
    return new ApiModule_ProvideRxCacheFactory(module, cacheDirectoryProvider);
  }

  public static RxCache proxyProvideRxCache(ApiModule instance, File cacheDirectory) {
    return instance.provideRxCache(cacheDirectory);
  }
}
