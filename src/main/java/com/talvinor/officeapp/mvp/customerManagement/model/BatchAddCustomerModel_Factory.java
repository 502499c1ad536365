/*
 * Dagger Factory for BatchAddCustomerModel. get() builds the model through its constructor using
 * the ApiManager and CacheManager providers. It then runs the members injector so mGson and
 * mApplication are set before the object is returned. The static create() simply wraps the
 * constructor, so both routes yield a factory holding the same three collaborators.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BatchAddCustomerModel_Factory implements Factory<BatchAddCustomerModel> {
  private final MembersInjector<BatchAddCustomerModel> batchAddCustomerModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public BatchAddCustomerModel_Factory(
      MembersInjector<BatchAddCustomerModel> batchAddCustomerModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null checks here depend on assertions being enabled at runtime; without them a null
    // collaborator is kept and fails later inside get().
    assert batchAddCustomerModelMembersInjector != null;
    this.batchAddCustomerModelMembersInjector = batchAddCustomerModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public BatchAddCustomerModel get() {
    // The order is fixed: the instance must exist before its fields can be injected, and
    // injectMembers returns that same injected instance.
    return MembersInjectors.injectMembers(
        batchAddCustomerModelMembersInjector,
        new BatchAddCustomerModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<BatchAddCustomerModel> create(
      MembersInjector<BatchAddCustomerModel> batchAddCustomerModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new BatchAddCustomerModel_Factory(
        batchAddCustomerModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
