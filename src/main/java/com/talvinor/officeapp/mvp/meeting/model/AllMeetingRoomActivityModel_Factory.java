/*
 * Builds AllMeetingRoomActivityModel instances. get creates a model from fresh values of the API
 * and cache manager providers, then passes it through the members injector, which sets the Gson
 * and Application fields. The room and meeting line queries need Application to cast to the user
 * info, so a model taken from the constructor without this injection step cannot serve them. No
 * instance is cached; each get builds a new model.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllMeetingRoomActivityModel_Factory
    implements Factory<AllMeetingRoomActivityModel> {
  private final MembersInjector<AllMeetingRoomActivityModel>
      allMeetingRoomActivityModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AllMeetingRoomActivityModel_Factory(
      MembersInjector<AllMeetingRoomActivityModel> allMeetingRoomActivityModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Null checks happen only when assertions are enabled; otherwise the failure shows on the
    // first get.
    assert allMeetingRoomActivityModelMembersInjector != null;
    this.allMeetingRoomActivityModelMembersInjector = allMeetingRoomActivityModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AllMeetingRoomActivityModel get() {
    // Injection follows construction, and the returned model already has mApplication set for its
    // entId lookups.
    return MembersInjectors.injectMembers(
        allMeetingRoomActivityModelMembersInjector,
        new AllMeetingRoomActivityModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<AllMeetingRoomActivityModel> create(
      MembersInjector<AllMeetingRoomActivityModel> allMeetingRoomActivityModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AllMeetingRoomActivityModel_Factory(
        allMeetingRoomActivityModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
