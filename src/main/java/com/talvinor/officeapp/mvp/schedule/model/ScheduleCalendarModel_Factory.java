/*
 * Creates ScheduleCalendarModel objects on demand. get() builds a new model from the ApiManager
 * and CacheManager providers, then runs the members injector on it so mGson and mApplication are
 * set before it is returned. The factory stores only its providers, so every call yields a
 * separate object.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleCalendarModel_Factory implements Factory<ScheduleCalendarModel> {
  private final MembersInjector<ScheduleCalendarModel> scheduleCalendarModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ScheduleCalendarModel_Factory(
      MembersInjector<ScheduleCalendarModel> scheduleCalendarModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks take effect only with assertions enabled; in a normal run a null provider is
    // accepted here and fails on the first get().
    assert scheduleCalendarModelMembersInjector != null;
    this.scheduleCalendarModelMembersInjector = scheduleCalendarModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * The injector has to run after the constructor because the calendar queries read mApplication;
   * returning the bare constructed object would leave that field null.
   */
  @Override
  public ScheduleCalendarModel get() {
    return MembersInjectors.injectMembers(
        scheduleCalendarModelMembersInjector,
        new ScheduleCalendarModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static shortcut for the constructor, returning the result typed as Factory.
   */
  public static Factory<ScheduleCalendarModel> create(
      MembersInjector<ScheduleCalendarModel> scheduleCalendarModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ScheduleCalendarModel_Factory(
        scheduleCalendarModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
