/*
 * Creates ForgetPwdModel instances for the injection graph. get() takes an ApiManager and a
 * CacheManager from their providers, passes them to the constructor, and then gives the new object
 * to the members injector so its fields are filled before it is returned. The static create() only
 * wraps the constructor.
 */
package com.talvinor.officeapp.mvp.account.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPwdModel_Factory implements Factory<ForgetPwdModel> {
  private final MembersInjector<ForgetPwdModel> forgetPwdModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public ForgetPwdModel_Factory(
      MembersInjector<ForgetPwdModel> forgetPwdModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them a null provider
    // is stored and fails with NullPointerException on the first get().
    assert forgetPwdModelMembersInjector != null;
    this.forgetPwdModelMembersInjector = forgetPwdModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ForgetPwdModel get() {
    // No instance is cached here, so each call runs the constructor again and builds a new model.
    // Field injection always comes after construction.
    return MembersInjectors.injectMembers(
        forgetPwdModelMembersInjector,
        new ForgetPwdModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ForgetPwdModel> create(
      MembersInjector<ForgetPwdModel> forgetPwdModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ForgetPwdModel_Factory(
        forgetPwdModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
