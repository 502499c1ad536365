/*
 * Supplies VoteService to Dagger by passing the Retrofit from the held provider to
 * ServiceModule.provideVoteService. The create method builds the factory from a module and
 * provider, get resolves one client per call, and the static proxy calls the module directly for
 * callers holding a Retrofit.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.VoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideVoteServiceFactory implements Factory<VoteService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideVoteServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    // These asserts only run with assertions enabled, so otherwise nulls pass through until get
    // dereferences them.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public VoteService get() {  
    // There is no caching here, since each get fetches Retrofit and calls the module anew; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVoteService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideVoteServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideVoteService(Retrofit)}. */
  public static VoteService proxyProvideVoteService(ServiceModule instance, Retrofit retrofit) {  
    return instance.provideVoteService(retrofit);
  }
}
