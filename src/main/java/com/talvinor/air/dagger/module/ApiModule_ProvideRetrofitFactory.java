/*
 * Produces a Retrofit instance through ApiModule.provideRetrofit, feeding it a Retrofit.Builder,
 * an OkHttpClient and a base HttpUrl fetched from providers on every get. Its inputs match those
 * of ApiModule_ProvidePublicRetrofitFactory; which client and URL arrive depends on the providers
 * given to create. A null module result throws NullPointerException carrying a message, while
 * proxyProvideRetrofit calls the module directly with caller values and no check.
 */
package com.talvinor.air.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert httpUrlProvider != null;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried inside the call, so each get may receive new inputs if those providers
    // are unscoped.
    return Preconditions.checkNotNull(
        module.provideRetrofit(builderProvider.get(), clientProvider.get(), httpUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, httpUrlProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModule instance, Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl) {
    return instance.provideRetrofit(builder, client, httpUrl);
  }
}
