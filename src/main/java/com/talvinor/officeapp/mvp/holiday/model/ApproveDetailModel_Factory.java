/*
 * Supplies ApproveDetailModel objects to Dagger. get constructs the model with an ApiManager and a
 * CacheManager pulled from their providers, then passes it to the members injector, which sets its
 * injected fields before the object leaves the factory. Those fields are therefore not yet
 * available inside ApproveDetailModel's constructor.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Constructs a ApproveDetailModel and then injects its fields before handing it out.
 */
public final class ApproveDetailModel_Factory implements Factory<ApproveDetailModel> {
  private final MembersInjector<ApproveDetailModel> approveDetailModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ApproveDetailModel_Factory(
      MembersInjector<ApproveDetailModel> approveDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // argument is stored, and the failure surfaces later at the first get.
    assert approveDetailModelMembersInjector != null;
    this.approveDetailModelMembersInjector = approveDetailModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ApproveDetailModel get() {
    // Per call the steps are: ApiManager provider, CacheManager provider, constructor, then field
    // injection. The injector helper returns the same instance it was given.
    return MembersInjectors.injectMembers(
        approveDetailModelMembersInjector,
        new ApproveDetailModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface.
   */
  public static Factory<ApproveDetailModel> create(
      MembersInjector<ApproveDetailModel> approveDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ApproveDetailModel_Factory(
        approveDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
