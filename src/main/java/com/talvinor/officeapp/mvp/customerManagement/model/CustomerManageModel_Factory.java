/*
 * Dagger Factory for CustomerManageModel. get() creates the model from the ApiManager and
 * CacheManager providers and then runs the members injector on it, so mGson and mApplication are
 * set before it is handed out. The static create() builds the same factory from the three
 * arguments.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerManageModel_Factory implements Factory<CustomerManageModel> {
  private final MembersInjector<CustomerManageModel> customerManageModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public CustomerManageModel_Factory(
      MembersInjector<CustomerManageModel> customerManageModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks run only with assertions enabled; otherwise a null collaborator is stored and
    // only fails when get() dereferences it.
    assert customerManageModelMembersInjector != null;
    this.customerManageModelMembersInjector = customerManageModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CustomerManageModel get() {
    // The model is constructed first and then injected, because field injection needs an instance;
    // injectMembers returns that same object.
    return MembersInjectors.injectMembers(
        customerManageModelMembersInjector,
        new CustomerManageModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<CustomerManageModel> create(
      MembersInjector<CustomerManageModel> customerManageModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new CustomerManageModel_Factory(
        customerManageModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
