/*
 * Dagger Factory that builds AddOrUpdateCustomerModel in two steps. get() first calls the
 * constructor with an ApiManager and CacheManager taken from their providers. It then hands the
 * new object to the members injector, which fills the @Inject fields before the caller receives
 * it. create() is a static shortcut to the constructor, and the three collaborators are fixed once
 * stored.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddOrUpdateCustomerModel_Factory implements Factory<AddOrUpdateCustomerModel> {
  private final MembersInjector<AddOrUpdateCustomerModel> addOrUpdateCustomerModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AddOrUpdateCustomerModel_Factory(
      MembersInjector<AddOrUpdateCustomerModel> addOrUpdateCustomerModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only shows up when get() uses it.
    assert addOrUpdateCustomerModelMembersInjector != null;
    this.addOrUpdateCustomerModelMembersInjector = addOrUpdateCustomerModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AddOrUpdateCustomerModel get() {
    // Constructor injection has to come first because field injection needs an existing instance;
    // injectMembers then sets mGson and mApplication and returns that same instance.
    return MembersInjectors.injectMembers(
        addOrUpdateCustomerModelMembersInjector,
        new AddOrUpdateCustomerModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<AddOrUpdateCustomerModel> create(
      MembersInjector<AddOrUpdateCustomerModel> addOrUpdateCustomerModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AddOrUpdateCustomerModel_Factory(
        addOrUpdateCustomerModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
