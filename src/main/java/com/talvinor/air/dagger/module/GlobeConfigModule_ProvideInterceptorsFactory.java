/*
 * Dagger factory for the interceptor list from GlobeConfigModule.provideInterceptors. get() asks
 * the module again on every call and throws NullPointerException with the given message if the
 * module returns null. The static proxy method returns the module's result without that check.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import okhttp3.Interceptor;

public final class GlobeConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final GlobeConfigModule module;

  public GlobeConfigModule_ProvideInterceptorsFactory(GlobeConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return Preconditions.checkNotNull(
        module.provideInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(GlobeConfigModule module) {
    return new GlobeConfigModule_ProvideInterceptorsFactory(module);
  }

  public static List<Interceptor> proxyProvideInterceptors(GlobeConfigModule instance) {
    return instance.provideInterceptors();
  }
}
