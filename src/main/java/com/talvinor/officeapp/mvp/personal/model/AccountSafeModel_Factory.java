/*
 * Builds AccountSafeModel instances for Dagger. get() pulls one ApiManager and one CacheManager
 * from their providers and passes them to the constructor. It then runs the members injector, so
 * the Gson and Application fields are filled before the instance is returned. create is the static
 * entry point that bundles the three collaborators into a factory.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountSafeModel_Factory implements Factory<AccountSafeModel> {
  private final MembersInjector<AccountSafeModel> accountSafeModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AccountSafeModel_Factory(
      MembersInjector<AccountSafeModel> accountSafeModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks only run when the JVM has assertions enabled; without them the fields are
    // stored as given.
    assert accountSafeModelMembersInjector != null;
    this.accountSafeModelMembersInjector = accountSafeModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AccountSafeModel get() {
    // Constructor injection happens first and field injection second. Each call therefore builds a
    // new model whose injected fields are already set when it is returned.
    return MembersInjectors.injectMembers(
        accountSafeModelMembersInjector,
        new AccountSafeModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly, but typed as the Factory interface for callers
   * that wire providers.
   */
  public static Factory<AccountSafeModel> create(
      MembersInjector<AccountSafeModel> accountSafeModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AccountSafeModel_Factory(
        accountSafeModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
