/*
 * Builds ScheduleSettingModel objects for Dagger. get() takes an ApiManager and a CacheManager
 * from their providers for the constructor, then hands the new object to the members injector to
 * fill its Gson and Application fields. Providers are stored rather than values, so each get()
 * asks them again and returns a new model.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleSettingModel_Factory implements Factory<ScheduleSettingModel> {
  private final MembersInjector<ScheduleSettingModel> scheduleSettingModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ScheduleSettingModel_Factory(
      MembersInjector<ScheduleSettingModel> scheduleSettingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider is stored and
    // fails later inside get().
    assert scheduleSettingModelMembersInjector != null;
    this.scheduleSettingModelMembersInjector = scheduleSettingModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ScheduleSettingModel get() {
    // The constructor runs before member injection, so mGson and mApplication are still null while
    // it runs.
    return MembersInjectors.injectMembers(
        scheduleSettingModelMembersInjector,
        new ScheduleSettingModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static creator with the constructor's arguments, for wiring code that holds only the
   * providers.
   */
  public static Factory<ScheduleSettingModel> create(
      MembersInjector<ScheduleSettingModel> scheduleSettingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ScheduleSettingModel_Factory(
        scheduleSettingModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
