/*
 * Builds one ApprovalContentModel per get() call and keeps no instance of its own. Each call asks
 * the ApiManager and CacheManager providers again, so whether models share those objects depends
 * only on how the providers are scoped. The component wires the three dependencies once through
 * create(). It then calls get() whenever a model is needed, and every model it receives has
 * already been through the members injector.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Constructs a ApprovalContentModel and then injects its fields before handing it out.
 */
public final class ApprovalContentModel_Factory implements Factory<ApprovalContentModel> {
  private final MembersInjector<ApprovalContentModel> approvalContentModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ApprovalContentModel_Factory(
      MembersInjector<ApprovalContentModel> approvalContentModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts hold only when assertions are enabled. Without them, a null provider is stored
    // and the first get() throws a NullPointerException when it calls that provider.
    assert approvalContentModelMembersInjector != null;
    this.approvalContentModelMembersInjector = approvalContentModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ApprovalContentModel get() {
    // Constructor arguments are evaluated left to right, so the ApiManager is fetched before the
    // CacheManager. injectMembers runs the injector on the new model and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        approvalContentModelMembersInjector,
        new ApprovalContentModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor, typed as the Factory interface the
   * component holds.
   */
  public static Factory<ApprovalContentModel> create(
      MembersInjector<ApprovalContentModel> approvalContentModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ApprovalContentModel_Factory(
        approvalContentModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
