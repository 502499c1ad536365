/*
 * Produces MyProfileModel objects in two steps. It constructs a model with an ApiManager and a
 * CacheManager taken from their providers, then hands it to the members injector for field
 * injection. Every get call repeats both steps and returns a new model. create offers the same
 * construction as a static method.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyProfileModel_Factory implements Factory<MyProfileModel> {
  private final MembersInjector<MyProfileModel> myProfileModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyProfileModel_Factory(
      MembersInjector<MyProfileModel> myProfileModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null checks here depend on assertions being enabled; with them off, a null argument only
    // fails later inside get.
    assert myProfileModelMembersInjector != null;
    this.myProfileModelMembersInjector = myProfileModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyProfileModel get() {
    return MembersInjectors.injectMembers(
        myProfileModelMembersInjector,
        new MyProfileModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyProfileModel> create(
      MembersInjector<MyProfileModel> myProfileModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyProfileModel_Factory(
        myProfileModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
