/*
 * Creates a MineModel by constructing it with an ApiManager and a CacheManager drawn from their
 * providers. It then lets the members injector set the field-injected members and returns the
 * finished object. get repeats the whole build on every call, so each call yields a separate
 * instance. create is a static shorthand for the constructor.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineModel_Factory implements Factory<MineModel> {
  private final MembersInjector<MineModel> mineModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MineModel_Factory(
      MembersInjector<MineModel> mineModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts only fire with assertions enabled; without them a null argument surfaces as a
    // NullPointerException on the first get.
    assert mineModelMembersInjector != null;
    this.mineModelMembersInjector = mineModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MineModel get() {
    return MembersInjectors.injectMembers(
        mineModelMembersInjector,
        new MineModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MineModel> create(
      MembersInjector<MineModel> mineModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MineModel_Factory(
        mineModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
