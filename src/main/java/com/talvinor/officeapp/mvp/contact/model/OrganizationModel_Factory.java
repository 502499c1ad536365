/*
 * Builds OrganizationModel instances on request. get() constructs the model with the ApiManager
 * and CacheManager taken from providers, then passes it through the members injector so that Gson
 * and Application are assigned before it is returned. create is a static shortcut to the
 * constructor.
 */
package com.talvinor.officeapp.mvp.contact.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrganizationModel_Factory implements Factory<OrganizationModel> {
  private final MembersInjector<OrganizationModel> organizationModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public OrganizationModel_Factory(
      MembersInjector<OrganizationModel> organizationModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The null checks here are asserts, so they only run with assertions enabled; otherwise a null
    // provider fails later in get().
    assert organizationModelMembersInjector != null;
    this.organizationModelMembersInjector = organizationModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OrganizationModel get() {
    // Every call produces a distinct model from new provider lookups; the factory keeps no
    // instance.
    return MembersInjectors.injectMembers(
        organizationModelMembersInjector,
        new OrganizationModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<OrganizationModel> create(
      MembersInjector<OrganizationModel> organizationModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new OrganizationModel_Factory(
        organizationModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
