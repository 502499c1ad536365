/*
 * Dagger Factory that builds RealNameAuthedModel in two steps. First it constructs the model with
 * values from the ApiManager and CacheManager providers. Then it passes the new object to the
 * members injector, so Gson and Application are set before the caller receives it. The static
 * create method is a shorthand that takes the same three arguments as the constructor.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealNameAuthedModel_Factory implements Factory<RealNameAuthedModel> {
  /**
   * Sets the model's field-injected members after construction; the api and cache managers come
   * through the constructor instead.
   */
  private final MembersInjector<RealNameAuthedModel> realNameAuthedModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public RealNameAuthedModel_Factory(
      MembersInjector<RealNameAuthedModel> realNameAuthedModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails on first use in get.
    assert realNameAuthedModelMembersInjector != null;
    this.realNameAuthedModelMembersInjector = realNameAuthedModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public RealNameAuthedModel get() {
    // Every call reads both providers and runs the constructor, so each call yields a new model.
    // MembersInjectors.injectMembers returns that same instance after its fields are filled.
    return MembersInjectors.injectMembers(
        realNameAuthedModelMembersInjector,
        new RealNameAuthedModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<RealNameAuthedModel> create(
      MembersInjector<RealNameAuthedModel> realNameAuthedModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new RealNameAuthedModel_Factory(
        realNameAuthedModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
