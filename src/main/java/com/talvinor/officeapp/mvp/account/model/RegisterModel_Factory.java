/*
 * Builds RegisterModel objects for Dagger. get() first constructs the model from the ApiManager
 * and CacheManager providers. It then passes the model to the members injector, which sets its
 * injected fields before the model is returned. Each get() call asks both providers again and
 * returns a new instance. create only wraps the constructor.
 */
package com.talvinor.officeapp.mvp.account.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final MembersInjector<RegisterModel> registerModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public RegisterModel_Factory(
      MembersInjector<RegisterModel> registerModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and the failure shows up later in get().
    assert registerModelMembersInjector != null;
    this.registerModelMembersInjector = registerModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public RegisterModel get() {
    // The object is built before field injection runs, so its injected fields are still unset
    // while the RegisterModel constructor executes.
    return MembersInjectors.injectMembers(
        registerModelMembersInjector,
        new RegisterModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<RegisterModel> create(
      MembersInjector<RegisterModel> registerModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new RegisterModel_Factory(
        registerModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
