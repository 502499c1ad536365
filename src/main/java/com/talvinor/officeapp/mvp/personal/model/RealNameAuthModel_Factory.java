/*
 * Builds a RealNameAuthModel in two steps. First it calls the constructor with an ApiManager and a
 * CacheManager obtained from their providers, then it runs the members injector to fill the
 * field-injected members. Because get performs both steps every time, each call returns a fresh
 * model. create is a static alternative to the constructor.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealNameAuthModel_Factory implements Factory<RealNameAuthModel> {
  private final MembersInjector<RealNameAuthModel> realNameAuthModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public RealNameAuthModel_Factory(
      MembersInjector<RealNameAuthModel> realNameAuthModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when assertions are enabled; if they are off, a null argument is
    // detected only as a NullPointerException in get.
    assert realNameAuthModelMembersInjector != null;
    this.realNameAuthModelMembersInjector = realNameAuthModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public RealNameAuthModel get() {
    return MembersInjectors.injectMembers(
        realNameAuthModelMembersInjector,
        new RealNameAuthModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<RealNameAuthModel> create(
      MembersInjector<RealNameAuthModel> realNameAuthModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new RealNameAuthModel_Factory(
        realNameAuthModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
