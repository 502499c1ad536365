/*
 * Builds a ManualAuditModel in two steps. The constructor receives an ApiManager and a
 * CacheManager taken from their providers, then the supplied members injector fills the
 * field-injected members. create is a static shorthand for the constructor, and get performs the
 * whole build on every call, so each call returns a new model.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManualAuditModel_Factory implements Factory<ManualAuditModel> {
  private final MembersInjector<ManualAuditModel> manualAuditModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ManualAuditModel_Factory(
      MembersInjector<ManualAuditModel> manualAuditModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument shows
    // up later as a NullPointerException inside get.
    assert manualAuditModelMembersInjector != null;
    this.manualAuditModelMembersInjector = manualAuditModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ManualAuditModel get() {
    return MembersInjectors.injectMembers(
        manualAuditModelMembersInjector,
        new ManualAuditModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ManualAuditModel> create(
      MembersInjector<ManualAuditModel> manualAuditModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ManualAuditModel_Factory(
        manualAuditModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
