/*
 * Builds MoreChoiceModel instances on request. get() constructs the model from the ApiManager and
 * CacheManager providers, then runs the members injector so that its Gson and Application fields
 * are set before the caller sees it. create is a static wrapper around the constructor.
 */
package com.talvinor.officeapp.mvp.contact.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoreChoiceModel_Factory implements Factory<MoreChoiceModel> {
  private final MembersInjector<MoreChoiceModel> moreChoiceModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MoreChoiceModel_Factory(
      MembersInjector<MoreChoiceModel> moreChoiceModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null is
    // kept and surfaces as a failure in get().
    assert moreChoiceModelMembersInjector != null;
    this.moreChoiceModelMembersInjector = moreChoiceModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MoreChoiceModel get() {
    // Each call yields a new model and new provider lookups; nothing is cached in this factory.
    return MembersInjectors.injectMembers(
        moreChoiceModelMembersInjector,
        new MoreChoiceModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MoreChoiceModel> create(
      MembersInjector<MoreChoiceModel> moreChoiceModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MoreChoiceModel_Factory(
        moreChoiceModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
