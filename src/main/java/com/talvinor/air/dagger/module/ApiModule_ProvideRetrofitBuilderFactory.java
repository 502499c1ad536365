/*
 * Hands out the Retrofit.Builder from ApiModule.provideRetrofitBuilder on each get, throwing
 * NullPointerException if the module returns null; the static proxy skips that check. Both
 * Retrofit factories here take a Retrofit.Builder provider as their first input.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitBuilderFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(ApiModule module) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(ApiModule instance) {
    return instance.provideRetrofitBuilder();
  }
}
