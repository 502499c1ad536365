/*
 * Supplies PublicService to Dagger by passing the Retrofit from the held provider to
 * ServiceModule.providePublicService. That provider is the one bound to the "PublicRetrofit"
 * qualifier. The create method builds the factory, get resolves one client per call, and the
 * static proxy calls the module directly.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.PublicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePublicServiceFactory implements Factory<PublicService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePublicServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    // These asserts fire only with JVM assertions on; otherwise a null argument is caught later,
    // in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public PublicService get() {  
    // Every get re-fetches Retrofit and re-runs the module, which also logs each time; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePublicService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublicService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvidePublicServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#providePublicService(Retrofit)}. */
  public static PublicService proxyProvidePublicService(ServiceModule instance, Retrofit retrofit) {  
    return instance.providePublicService(retrofit);
  }
}
