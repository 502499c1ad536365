/*
 * Derives a File by passing the File from cacheDirProvider to ApiModule.provideRxCacheDirectory on
 * each get, and rejects a null result with NullPointerException. The static proxy takes the input
 * File from the caller and skips the check. Its result has the File type that
 * ApiModule_ProvideRxCacheFactory takes from its provider.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

public final class ApiModule_ProvideRxCacheDirectoryFactory implements Factory<File> {
  private final ApiModule module;

  private final Provider<File> cacheDirProvider;

  public ApiModule_ProvideRxCacheDirectoryFactory(ApiModule module, Provider<File> cacheDirProvider) {
    assert module != null;
    this.module = module;
    assert cacheDirProvider != null;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideRxCacheDirectory(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ApiModule module, Provider<File> cacheDirProvider) {
    return new ApiModule_ProvideRxCacheDirectoryFactory(module, cacheDirProvider);
  }

  public static File proxyProvideRxCacheDirectory(ApiModule instance, File cacheDir) {
    return instance.provideRxCacheDirectory(cacheDir);
  }
}
