/*
 * Hands out ScheduleDetailModel objects. get() constructs a model from the ApiManager and
 * CacheManager providers, then passes it through the members injector so the Gson and Application
 * fields are set. Nothing is cached, so each get() returns a new model.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleDetailModel_Factory implements Factory<ScheduleDetailModel> {
  private final MembersInjector<ScheduleDetailModel> scheduleDetailModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ScheduleDetailModel_Factory(
      MembersInjector<ScheduleDetailModel> scheduleDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts are active only when assertions are enabled; without them a null provider is
    // stored and surfaces as a NullPointerException in get().
    assert scheduleDetailModelMembersInjector != null;
    this.scheduleDetailModelMembersInjector = scheduleDetailModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * The constructor receives the two managers, then the injector fills the fields; the finished
   * object is returned only after both steps.
   */
  @Override
  public ScheduleDetailModel get() {
    return MembersInjectors.injectMembers(
        scheduleDetailModelMembersInjector,
        new ScheduleDetailModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static form of the constructor, returning the instance typed as Factory.
   */
  public static Factory<ScheduleDetailModel> create(
      MembersInjector<ScheduleDetailModel> scheduleDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ScheduleDetailModel_Factory(
        scheduleDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
