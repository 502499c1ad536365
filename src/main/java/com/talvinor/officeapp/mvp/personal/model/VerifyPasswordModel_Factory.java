/*
 * Dagger Factory that creates VerifyPasswordModel objects in two steps. get constructs the model
 * from the ApiManager and CacheManager providers, then passes it to the members injector so Gson
 * and Application are set. That order matters here because verifyPwd reads mApplication. create is
 * a static shorthand taking the same three arguments as the constructor.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPasswordModel_Factory implements Factory<VerifyPasswordModel> {
  /**
   * Sets the model's Gson and Application; without this step mApplication stays null and verifyPwd
   * fails.
   */
  private final MembersInjector<VerifyPasswordModel> verifyPasswordModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public VerifyPasswordModel_Factory(
      MembersInjector<VerifyPasswordModel> verifyPasswordModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are checked only with assertions enabled; in a normal run a null argument is
    // stored silently.
    assert verifyPasswordModelMembersInjector != null;
    this.verifyPasswordModelMembersInjector = verifyPasswordModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public VerifyPasswordModel get() {
    // Each call reads both providers and constructs a fresh model. The injector then fills its
    // fields and the same instance is returned.
    return MembersInjectors.injectMembers(
        verifyPasswordModelMembersInjector,
        new VerifyPasswordModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<VerifyPasswordModel> create(
      MembersInjector<VerifyPasswordModel> verifyPasswordModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new VerifyPasswordModel_Factory(
        verifyPasswordModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
