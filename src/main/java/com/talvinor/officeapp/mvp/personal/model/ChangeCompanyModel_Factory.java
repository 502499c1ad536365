/*
 * Builds ChangeCompanyModel instances for Dagger. get() constructs the model from fresh ApiManager
 * and CacheManager values taken from their providers. It then hands the model to the members
 * injector, so the Gson and Application fields are set before anything can call getUserInfo or
 * changeEnt. The static create method is how callers obtain this factory from the three providers.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeCompanyModel_Factory implements Factory<ChangeCompanyModel> {
  private final MembersInjector<ChangeCompanyModel> changeCompanyModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ChangeCompanyModel_Factory(
      MembersInjector<ChangeCompanyModel> changeCompanyModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts only take effect with assertions enabled; otherwise the references are stored
    // unchecked.
    assert changeCompanyModelMembersInjector != null;
    this.changeCompanyModelMembersInjector = changeCompanyModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ChangeCompanyModel get() {
    // The order matters: the model's request methods read mApplication, which is only set by the
    // injector after construction.
    return MembersInjectors.injectMembers(
        changeCompanyModelMembersInjector,
        new ChangeCompanyModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ChangeCompanyModel> create(
      MembersInjector<ChangeCompanyModel> changeCompanyModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ChangeCompanyModel_Factory(
        changeCompanyModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
