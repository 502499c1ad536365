/*
 * Supplies AccountService to Dagger by passing the Retrofit from the held provider to
 * ServiceModule.provideAccountService. The create method wraps a module and provider in a factory,
 * get resolves one client per call, and the static proxy calls the module directly when a Retrofit
 * is already at hand.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAccountServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    // These asserts run only when the JVM has assertions enabled; without them a null module or
    // provider fails later, in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public AccountService get() {  
    // Each call pulls a Retrofit and calls the module again, no caching here; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAccountService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideAccountServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideAccountService(Retrofit)}. */
  public static AccountService proxyProvideAccountService(ServiceModule instance, Retrofit retrofit) {  
    return instance.provideAccountService(retrofit);
  }
}
