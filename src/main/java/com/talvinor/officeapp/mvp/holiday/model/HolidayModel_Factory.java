/*
 * Creates HolidayModel instances. It calls the constructor with an ApiManager and a CacheManager
 * from their providers, then runs the members injector so mGson and mApplication are filled.
 * submitHoliday needs mApplication, so a model must come out of get() before that call can work.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HolidayModel_Factory implements Factory<HolidayModel> {
  /**
   * Applied to every model that get() constructs.
   */
  private final MembersInjector<HolidayModel> holidayModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Holds the injector and providers; the asserts check for nulls only when assertions are on.
   */
  public HolidayModel_Factory(
      MembersInjector<HolidayModel> holidayModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert holidayModelMembersInjector != null;
    this.holidayModelMembersInjector = holidayModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HolidayModel get() {
    return MembersInjectors.injectMembers(
        holidayModelMembersInjector,
        new HolidayModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory around the given arguments.
   */
  public static Factory<HolidayModel> create(
      MembersInjector<HolidayModel> holidayModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HolidayModel_Factory(
        holidayModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
