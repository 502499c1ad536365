/*
 * Supplies ScheduleService to Dagger by passing the Retrofit from the held provider to
 * ServiceModule.provideScheduleService. The create method wraps a module and provider in a
 * factory, get resolves one client per call, and the static proxy calls the module directly when a
 * Retrofit is already available.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.ScheduleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideScheduleServiceFactory implements Factory<ScheduleService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideScheduleServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    // Checked only when JVM assertions are enabled; otherwise a null module or provider shows up
    // as a NullPointerException from get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public ScheduleService get() {  
    // Each call fetches Retrofit and runs the module again, repeating its log line, with no
    // caching; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideScheduleService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideScheduleServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideScheduleService(Retrofit)}. */
  public static ScheduleService proxyProvideScheduleService(ServiceModule instance, Retrofit retrofit) {  
    return instance.provideScheduleService(retrofit);
  }
}
