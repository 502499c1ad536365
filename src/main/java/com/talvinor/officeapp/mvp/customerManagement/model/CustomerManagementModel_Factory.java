/*
 * Creates CustomerManagementModel objects for Dagger. get() builds a new model from the ApiManager
 * and CacheManager that the two providers return, then hands it to the members injector, which
 * fills its injected fields before the model is returned. create is a static shortcut for the
 * constructor, and each get() call yields a separate model.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerManagementModel_Factory implements Factory<CustomerManagementModel> {
  private final MembersInjector<CustomerManagementModel> customerManagementModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public CustomerManagementModel_Factory(
      MembersInjector<CustomerManagementModel> customerManagementModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These are plain assert statements, so a null argument is caught here only when assertions
    // are enabled; otherwise the null is stored and fails later inside get().
    assert customerManagementModelMembersInjector != null;
    this.customerManagementModelMembersInjector = customerManagementModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CustomerManagementModel get() {
    // Field injection runs on the fully constructed model, so the model's constructor cannot rely
    // on its injected fields.
    return MembersInjectors.injectMembers(
        customerManagementModelMembersInjector,
        new CustomerManagementModel(
            apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<CustomerManagementModel> create(
      MembersInjector<CustomerManagementModel> customerManagementModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new CustomerManagementModel_Factory(
        customerManagementModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
