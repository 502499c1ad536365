/*
 * Builds MeetingRemindModel instances for Dagger. get() reads an ApiManager and a CacheManager
 * from the providers and constructs the model with them. It then hands the model to the members
 * injector so that mGson and mApplication are filled before the model is returned. Each call
 * yields a separate model.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingRemindModel_Factory implements Factory<MeetingRemindModel> {
  private final MembersInjector<MeetingRemindModel> meetingRemindModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MeetingRemindModel_Factory(
      MembersInjector<MeetingRemindModel> meetingRemindModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider is accepted
    // here and fails when get() first calls it.
    assert meetingRemindModelMembersInjector != null;
    this.meetingRemindModelMembersInjector = meetingRemindModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MeetingRemindModel get() {
    return MembersInjectors.injectMembers(
        meetingRemindModelMembersInjector,
        new MeetingRemindModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor with the same arguments.
   */
  public static Factory<MeetingRemindModel> create(
      MembersInjector<MeetingRemindModel> meetingRemindModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MeetingRemindModel_Factory(
        meetingRemindModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
