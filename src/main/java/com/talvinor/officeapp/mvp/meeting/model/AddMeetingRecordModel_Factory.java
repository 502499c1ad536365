/*
 * Builds AddMeetingRecordModel instances. get creates a model from fresh values of the API and
 * cache manager providers, then runs it through the members injector to set its Gson and
 * Application fields before returning it. No instance is kept, so each get call produces a
 * separate model. create is a static shorthand for the constructor with the same three arguments.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddMeetingRecordModel_Factory implements Factory<AddMeetingRecordModel> {
  private final MembersInjector<AddMeetingRecordModel> addMeetingRecordModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AddMeetingRecordModel_Factory(
      MembersInjector<AddMeetingRecordModel> addMeetingRecordModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts run only when assertions are enabled; if they are off, a null dependency
    // surfaces only on the first get.
    assert addMeetingRecordModelMembersInjector != null;
    this.addMeetingRecordModelMembersInjector = addMeetingRecordModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AddMeetingRecordModel get() {
    // The constructor runs before member injection, so upload and addMeetingRecord must not be
    // called on the model until get has returned it.
    return MembersInjectors.injectMembers(
        addMeetingRecordModelMembersInjector,
        new AddMeetingRecordModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<AddMeetingRecordModel> create(
      MembersInjector<AddMeetingRecordModel> addMeetingRecordModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AddMeetingRecordModel_Factory(
        addMeetingRecordModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
