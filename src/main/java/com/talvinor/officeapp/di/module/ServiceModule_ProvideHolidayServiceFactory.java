/*
 * Supplies HolidayService to Dagger by passing the Retrofit from the held provider to
 * ServiceModule.provideHolidayService. The create method builds the factory from a module and
 * provider, get resolves one client per call, and the static proxy calls the module directly for a
 * caller holding its own Retrofit.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.HolidayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideHolidayServiceFactory implements Factory<HolidayService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideHolidayServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    // Assertions are checked only when enabled on the JVM, so a null here may instead appear as a
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public HolidayService get() {  
    // No caching happens here: every get fetches a Retrofit and calls the module anew, and a null
    // return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHolidayService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideHolidayServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideHolidayService(Retrofit)}. */
  public static HolidayService proxyProvideHolidayService(ServiceModule instance, Retrofit retrofit) {  
    return instance.provideHolidayService(retrofit);
  }
}
