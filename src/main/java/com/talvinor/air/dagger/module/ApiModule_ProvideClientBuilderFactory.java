/*
 * Supplies an OkHttpClient.Builder by calling ApiModule.provideClientBuilder on every get and
 * rejecting a null result with NullPointerException; the static proxy makes the same call without
 * the check. Whether get calls share one builder depends on the module method, not on this
 * factory.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideClientBuilderFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(ApiModule module) {
    return new ApiModule_ProvideClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideClientBuilder(ApiModule instance) {
    return instance.provideClientBuilder();
  }
}
