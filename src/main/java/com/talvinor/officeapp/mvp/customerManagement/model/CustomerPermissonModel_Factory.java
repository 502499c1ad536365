/*
 * Creates CustomerPermissonModel objects for Dagger. The constructor only stores a members
 * injector and providers for the ApiManager and CacheManager. get() then builds a fresh model from
 * the two managers and runs field injection on it before returning it. create is a static shortcut
 * for the constructor, so callers never hold a model from this class, only the factory.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerPermissonModel_Factory implements Factory<CustomerPermissonModel> {
  private final MembersInjector<CustomerPermissonModel> customerPermissonModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public CustomerPermissonModel_Factory(
      MembersInjector<CustomerPermissonModel> customerPermissonModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts check for nulls only when assertions are enabled; otherwise a null provider is
    // kept and first fails when get() dereferences it.
    assert customerPermissonModelMembersInjector != null;
    this.customerPermissonModelMembersInjector = customerPermissonModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CustomerPermissonModel get() {
    // Both managers are fetched on every call, and mGson and mApplication are set only after
    // construction, so they are still null while the constructor runs.
    return MembersInjectors.injectMembers(
        customerPermissonModelMembersInjector,
        new CustomerPermissonModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<CustomerPermissonModel> create(
      MembersInjector<CustomerPermissonModel> customerPermissonModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new CustomerPermissonModel_Factory(
        customerPermissonModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
