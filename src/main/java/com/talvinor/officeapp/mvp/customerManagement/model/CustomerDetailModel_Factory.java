/*
 * Dagger Factory for CustomerDetailModel. get() constructs the model with an ApiManager and
 * CacheManager from their providers. It then passes the model through the members injector so
 * mGson and mApplication are filled before it is returned. create() is a static way to build the
 * factory with the same three arguments.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerDetailModel_Factory implements Factory<CustomerDetailModel> {
  private final MembersInjector<CustomerDetailModel> customerDetailModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public CustomerDetailModel_Factory(
      MembersInjector<CustomerDetailModel> customerDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts only act when assertions are enabled; a null argument otherwise passes silently
    // and fails at the first get().
    assert customerDetailModelMembersInjector != null;
    this.customerDetailModelMembersInjector = customerDetailModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CustomerDetailModel get() {
    // Field injection needs the constructed instance, so the constructor call is nested inside
    // injectMembers, which returns the same object once its fields are set.
    return MembersInjectors.injectMembers(
        customerDetailModelMembersInjector,
        new CustomerDetailModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<CustomerDetailModel> create(
      MembersInjector<CustomerDetailModel> customerDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new CustomerDetailModel_Factory(
        customerDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
