/*
 * Builds ApprovalModel objects for Dagger in two steps. First the constructor receives an
 * ApiManager and a CacheManager taken from their providers. Then the members injector fills the
 * model's injected fields on that same object before get returns it. Field injection runs only
 * after the constructor has finished, so those fields are still unset while ApprovalModel's
 * constructor runs.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Constructs a ApprovalModel and then injects its fields before handing it out.
 */
public final class ApprovalModel_Factory implements Factory<ApprovalModel> {
  private final MembersInjector<ApprovalModel> approvalModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ApprovalModel_Factory(
      MembersInjector<ApprovalModel> approvalModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert approvalModelMembersInjector != null;
    this.approvalModelMembersInjector = approvalModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ApprovalModel get() {
    // Each call creates a new model and asks both providers again, so whether ApiManager and
    // CacheManager are shared between models depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        approvalModelMembersInjector,
        new ApprovalModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ApprovalModel> create(
      MembersInjector<ApprovalModel> approvalModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ApprovalModel_Factory(
        approvalModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
