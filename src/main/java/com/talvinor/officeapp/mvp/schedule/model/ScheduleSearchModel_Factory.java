/*
 * Builds ScheduleSearchModel objects on request. get() constructs a model with the ApiManager and
 * CacheManager from their providers, then applies the members injector to fill mGson and
 * mApplication. No instance is kept, so each call returns a new one.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleSearchModel_Factory implements Factory<ScheduleSearchModel> {
  private final MembersInjector<ScheduleSearchModel> scheduleSearchModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ScheduleSearchModel_Factory(
      MembersInjector<ScheduleSearchModel> scheduleSearchModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert scheduleSearchModelMembersInjector != null;
    this.scheduleSearchModelMembersInjector = scheduleSearchModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Field injection has to follow construction because the fields can only be written on an
   * existing object; the caller receives the model with both steps done.
   */
  @Override
  public ScheduleSearchModel get() {
    return MembersInjectors.injectMembers(
        scheduleSearchModelMembersInjector,
        new ScheduleSearchModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static form of the constructor, returning the instance typed as Factory.
   */
  public static Factory<ScheduleSearchModel> create(
      MembersInjector<ScheduleSearchModel> scheduleSearchModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ScheduleSearchModel_Factory(
        scheduleSearchModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
