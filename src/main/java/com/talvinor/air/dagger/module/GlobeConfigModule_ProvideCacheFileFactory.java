/*
 * Asks GlobeConfigModule.provideCacheFile for a File, giving it the Application fetched from
 * applicationProvider on every get, and throws NullPointerException with a message when the module
 * returns null. The static proxy takes the Application from the caller and skips that check. Its
 * File result is of the type ApiModule_ProvideRxCacheDirectoryFactory takes from its
 * cacheDirProvider.
 */
package com.talvinor.air.dagger.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

public final class GlobeConfigModule_ProvideCacheFileFactory implements Factory<File> {
  private final GlobeConfigModule module;

  private final Provider<Application> applicationProvider;

  public GlobeConfigModule_ProvideCacheFileFactory(GlobeConfigModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideCacheFile(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(GlobeConfigModule module, Provider<Application> applicationProvider) {
    return new GlobeConfigModule_ProvideCacheFileFactory(module, applicationProvider);
  }

  public static File proxyProvideCacheFile(GlobeConfigModule instance, Application application) {
    return instance.provideCacheFile(application);
  }
}
