/*
 * Builds HolidayListModel instances in two steps. First it constructs one with an ApiManager and a
 * CacheManager taken from their providers. Then it hands the new model to the members injector,
 * which sets the injected fields. The fields are set only after the constructor returns, so the
 * constructor cannot use mGson or mApplication.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HolidayListModel_Factory implements Factory<HolidayListModel> {
  /**
   * Fills mGson and mApplication on each new instance; it is set once here and never replaced.
   */
  private final MembersInjector<HolidayListModel> holidayListModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Stores the three dependencies; the asserts reject nulls only when assertions are enabled.
   */
  public HolidayListModel_Factory(
      MembersInjector<HolidayListModel> holidayListModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert holidayListModelMembersInjector != null;
    this.holidayListModelMembersInjector = holidayListModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HolidayListModel get() {
    return MembersInjectors.injectMembers(
        holidayListModelMembersInjector,
        new HolidayListModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the given injector and providers in a new factory.
   */
  public static Factory<HolidayListModel> create(
      MembersInjector<HolidayListModel> holidayListModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HolidayListModel_Factory(
        holidayListModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
