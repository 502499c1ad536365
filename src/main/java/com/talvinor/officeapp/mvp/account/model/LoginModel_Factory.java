/*
 * Supplies LoginModel objects on demand. Each get() call reads the ApiManager and CacheManager
 * providers, passes their values to the constructor and then runs the members injector on the
 * result. This means the Gson and Application fields are filled before the caller receives the
 * model. create() is a static shortcut that builds the factory.
 */
package com.talvinor.officeapp.mvp.account.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final MembersInjector<LoginModel> loginModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public LoginModel_Factory(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These assertions only take effect with -ea. Otherwise a null provider is stored silently.
    assert loginModelMembersInjector != null;
    this.loginModelMembersInjector = loginModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public LoginModel get() {
    // A new LoginModel is built on every call. This class keeps no single instance.
    return MembersInjectors.injectMembers(
        loginModelMembersInjector,
        new LoginModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<LoginModel> create(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new LoginModel_Factory(
        loginModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
