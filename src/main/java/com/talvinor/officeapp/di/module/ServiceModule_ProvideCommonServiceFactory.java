/*
 * Supplies the shared ApiService by passing the provider's Retrofit instance to
 * ServiceModule.provideCommonService each time get is called, so any reuse of instances has to
 * happen in the module or the caller. Preconditions.checkNotNull throws NullPointerException if
 * the module returns null; proxyProvideCommonService makes the same call without that check.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory<ApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideCommonService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideCommonService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideCommonService(retrofit);
  }
}
