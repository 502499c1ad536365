/*
 * Supplies MeetingService to Dagger by passing the Retrofit from the held provider to
 * ServiceModule.provideMeetingService. The create method wraps a module and provider in a factory,
 * get resolves one client per call, and the static proxy calls the module directly when the caller
 * already has a Retrofit.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.MeetingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMeetingServiceFactory implements Factory<MeetingService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMeetingServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    // With assertions disabled these checks are skipped, leaving a null module or provider to fail
    // only when get runs.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public MeetingService get() {  
    // Each call resolves Retrofit and invokes the module again without caching; a null result is
    // rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMeetingService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideMeetingServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideMeetingService(Retrofit)}. */
  public static MeetingService proxyProvideMeetingService(ServiceModule instance, Retrofit retrofit) {  
    return instance.provideMeetingService(retrofit);
  }
}
