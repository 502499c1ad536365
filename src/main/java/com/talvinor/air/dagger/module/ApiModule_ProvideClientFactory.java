/*
 * Produces an OkHttpClient by collecting four inputs from their providers: a client builder, a
 * single Interceptor, a list of interceptors and an SSLSocketFactory. It passes them in that order
 * to ApiModule.provideClient. A null return throws NullPointerException with a message instead of
 * entering the graph. The static proxy method lets callers pass the four values directly, skipping
 * both the providers and the null check.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Interceptor> interceptProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<SSLSocketFactory> factoryProvider;

  public ApiModule_ProvideClientFactory(ApiModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Interceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<SSLSocketFactory> factoryProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert interceptProvider != null;
    this.interceptProvider = interceptProvider;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every provider's get runs on each call, so unscoped providers deliver new builders or
    // interceptors every time. The argument order here must match the module method's parameters.
    return Preconditions.checkNotNull(
        module.provideClient(okHttpClientProvider.get(), interceptProvider.get(), interceptorsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Interceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<SSLSocketFactory> factoryProvider) {
    return new ApiModule_ProvideClientFactory(module, okHttpClientProvider, interceptProvider, interceptorsProvider, factoryProvider);
  }

  public static OkHttpClient proxyProvideClient(ApiModule instance, OkHttpClient.Builder okHttpClient, Interceptor intercept, List<Interceptor> interceptors, SSLSocketFactory factory) {
    return instance.provideClient(okHttpClient, intercept, interceptors, factory);
  }
}
