/*
 * Dagger Factory that produces SealPicModel objects. get takes an ApiManager and a CacheManager
 * from their providers, constructs the model, and then hands it to the stored members injector so
 * Gson and Application are set before it is returned. create wraps the constructor with the same
 * three arguments.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SealPicModel_Factory implements Factory<SealPicModel> {
  /**
   * Runs field injection on each new model; see get for when it is applied.
   */
  private final MembersInjector<SealPicModel> sealPicModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SealPicModel_Factory(
      MembersInjector<SealPicModel> sealPicModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null stays stored
    // until get uses it.
    assert sealPicModelMembersInjector != null;
    this.sealPicModelMembersInjector = sealPicModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SealPicModel get() {
    // Construction comes before injection because the injector needs an existing object. Each call
    // builds a separate SealPicModel.
    return MembersInjectors.injectMembers(
        sealPicModelMembersInjector,
        new SealPicModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<SealPicModel> create(
      MembersInjector<SealPicModel> sealPicModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SealPicModel_Factory(
        sealPicModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
