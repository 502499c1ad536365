/*
 * Produces LoginTypeModel instances. get() first calls the constructor with the current values of
 * the ApiManager and CacheManager providers. It then runs the members injector on that object, so
 * both injected fields are set before the model is returned. create() wraps the constructor.
 */
package com.talvinor.officeapp.mvp.account.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginTypeModel_Factory implements Factory<LoginTypeModel> {
  private final MembersInjector<LoginTypeModel> loginTypeModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public LoginTypeModel_Factory(
      MembersInjector<LoginTypeModel> loginTypeModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks are asserts, so they run only when assertions are enabled.
    assert loginTypeModelMembersInjector != null;
    this.loginTypeModelMembersInjector = loginTypeModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public LoginTypeModel get() {
    // The constructor always runs before field injection, so code in the constructor cannot use
    // the injected fields. Each call returns a new object.
    return MembersInjectors.injectMembers(
        loginTypeModelMembersInjector,
        new LoginTypeModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<LoginTypeModel> create(
      MembersInjector<LoginTypeModel> loginTypeModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new LoginTypeModel_Factory(
        loginTypeModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
