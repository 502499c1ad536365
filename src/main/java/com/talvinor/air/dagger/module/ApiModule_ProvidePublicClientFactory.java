/*
 * Supplies a second OkHttpClient through ApiModule.providePublicClient, which takes only a client
 * builder and one Interceptor, unlike provideClient, which also takes an interceptor list and an
 * SSLSocketFactory. Each get fetches both inputs from their providers and throws
 * NullPointerException if the module returns null. The static proxy takes the inputs from the
 * caller and omits that check.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePublicClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Interceptor> interceptProvider;

  public ApiModule_ProvidePublicClientFactory(ApiModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Interceptor> interceptProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert interceptProvider != null;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder and the interceptor are requested anew from their providers on each call.
    return Preconditions.checkNotNull(
        module.providePublicClient(okHttpClientProvider.get(), interceptProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Interceptor> interceptProvider) {
    return new ApiModule_ProvidePublicClientFactory(module, okHttpClientProvider, interceptProvider);
  }

  public static OkHttpClient proxyProvidePublicClient(ApiModule instance, OkHttpClient.Builder okHttpClient, Interceptor intercept) {
    return instance.providePublicClient(okHttpClient, intercept);
  }
}
