/*
 * Supplies the SSLSocketFactory from a GlobeConfigModule, fetching the Application from its
 * provider on every get() even though the module method ignores it. A null result is rejected, but
 * the module already returns SSLFactoryHandler.EMPTY instead of null.
 */
package com.talvinor.air.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class GlobeConfigModule_ProvideSSLSocketFactoryFactory
    implements Factory<SSLSocketFactory> {
  private final GlobeConfigModule module;

  private final Provider<Application> applicationProvider;

  public GlobeConfigModule_ProvideSSLSocketFactoryFactory(
      GlobeConfigModule module, Provider<Application> applicationProvider) {
    // Both checks run only when assertions are enabled in the JVM.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SSLSocketFactory get() {
    return Preconditions.checkNotNull(
        module.provideSSLSocketFactory(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SSLSocketFactory> create(
      GlobeConfigModule module, Provider<Application> applicationProvider) {
    return new GlobeConfigModule_ProvideSSLSocketFactoryFactory(module, applicationProvider);
  }

  /**
   * Passes the given Application straight through and skips the null check.
   */
  public static SSLSocketFactory proxyProvideSSLSocketFactory(
      GlobeConfigModule instance, Application application) {
    return instance.provideSSLSocketFactory(application);
  }
}
