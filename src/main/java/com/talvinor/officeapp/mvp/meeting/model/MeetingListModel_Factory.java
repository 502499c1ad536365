/*
 * Builds MeetingListModel instances for Dagger. get() pulls an ApiManager and a CacheManager from
 * the providers and passes them to the constructor. It then lets the members injector fill mGson
 * and mApplication before returning the object. A new model is created on every call.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingListModel_Factory implements Factory<MeetingListModel> {
  private final MembersInjector<MeetingListModel> meetingListModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MeetingListModel_Factory(
      MembersInjector<MeetingListModel> meetingListModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails on the first get().
    assert meetingListModelMembersInjector != null;
    this.meetingListModelMembersInjector = meetingListModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MeetingListModel get() {
    return MembersInjectors.injectMembers(
        meetingListModelMembersInjector,
        new MeetingListModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<MeetingListModel> create(
      MembersInjector<MeetingListModel> meetingListModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MeetingListModel_Factory(
        meetingListModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
