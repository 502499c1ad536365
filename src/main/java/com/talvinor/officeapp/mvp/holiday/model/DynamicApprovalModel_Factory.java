/*
 * Produces DynamicApprovalModel instances for Dagger. Each get first constructs the model from an
 * ApiManager and a CacheManager supplied by providers. It then runs the stored members injector on
 * that new object and returns the same object. No model leaves the factory with its injected
 * fields unset, but those fields are still empty while the constructor runs.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Constructs a DynamicApprovalModel and then injects its fields before handing it out.
 */
public final class DynamicApprovalModel_Factory implements Factory<DynamicApprovalModel> {
  /**
   * Applied to every model that get builds. It is set once in the constructor and never replaced.
   */
  private final MembersInjector<DynamicApprovalModel> dynamicApprovalModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DynamicApprovalModel_Factory(
      MembersInjector<DynamicApprovalModel> dynamicApprovalModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert dynamicApprovalModelMembersInjector != null;
    this.dynamicApprovalModelMembersInjector = dynamicApprovalModelMembersInjector;
    // These asserts take effect only with assertions enabled; without them a null provider is kept
    // and fails at its first use in get.
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public DynamicApprovalModel get() {
    // Order per call: apiManagerProvider.get(), cacheManagerProvider.get(), the constructor, then
    // injection. If a provider throws, no model is created or returned.
    return MembersInjectors.injectMembers(
        dynamicApprovalModelMembersInjector,
        new DynamicApprovalModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<DynamicApprovalModel> create(
      MembersInjector<DynamicApprovalModel> dynamicApprovalModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DynamicApprovalModel_Factory(
        dynamicApprovalModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
