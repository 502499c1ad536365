/*
 * Turns the RequestInterceptor from its provider into a plain OkHttp Interceptor by passing it to
 * ApiModule.provideIntercept on each get. A null from the module throws NullPointerException. The
 * static proxy calls the module with a caller-given RequestInterceptor and no such check.
 */
package com.talvinor.air.dagger.module;

import com.talvinor.air.http.RequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ApiModule_ProvideInterceptFactory implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<RequestInterceptor> interceptProvider;

  public ApiModule_ProvideInterceptFactory(ApiModule module, Provider<RequestInterceptor> interceptProvider) {
    assert module != null;
    this.module = module;
    assert interceptProvider != null;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideIntercept(interceptProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(ApiModule module, Provider<RequestInterceptor> interceptProvider) {
    return new ApiModule_ProvideInterceptFactory(module, interceptProvider);
  }

  public static Interceptor proxyProvideIntercept(ApiModule instance, RequestInterceptor intercept) {
    return instance.provideIntercept(intercept);
  }
}
