/*
 * Produces HolidayMainModel instances. It calls the constructor with an ApiManager and a
 * CacheManager from their providers, then passes the result to the members injector so mGson and
 * mApplication get set. That order means the injected fields are still null while the constructor
 * runs.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HolidayMainModel_Factory implements Factory<HolidayMainModel> {
  /**
   * Sets the injected fields on each model this factory builds.
   */
  private final MembersInjector<HolidayMainModel> holidayMainModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Keeps the injector and both providers for later get() calls; the null asserts run only with
   * assertions enabled.
   */
  public HolidayMainModel_Factory(
      MembersInjector<HolidayMainModel> holidayMainModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert holidayMainModelMembersInjector != null;
    this.holidayMainModelMembersInjector = holidayMainModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HolidayMainModel get() {
    return MembersInjectors.injectMembers(
        holidayMainModelMembersInjector,
        new HolidayMainModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Convenience constructor call returning the new factory typed as Factory.
   */
  public static Factory<HolidayMainModel> create(
      MembersInjector<HolidayMainModel> holidayMainModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HolidayMainModel_Factory(
        holidayMainModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
