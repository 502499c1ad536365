/*
 * Dagger Factory for SealModel that keeps a members injector and two providers. get uses them in a
 * fixed order: it constructs the model from ApiManager and CacheManager, then injects Gson and
 * Application into it. create is a static shorthand for the constructor.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SealModel_Factory implements Factory<SealModel> {
  private final MembersInjector<SealModel> sealModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SealModel_Factory(
      MembersInjector<SealModel> sealModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts fire only with assertions enabled, so they catch a null argument in tests but
    // not in a normal run.
    assert sealModelMembersInjector != null;
    this.sealModelMembersInjector = sealModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SealModel get() {
    // Both providers are read and the constructor runs on every call, so no two calls return the
    // same SealModel.
    return MembersInjectors.injectMembers(
        sealModelMembersInjector,
        new SealModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<SealModel> create(
      MembersInjector<SealModel> sealModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SealModel_Factory(sealModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
