/*
 * Builds AddMeetingPersonModel instances in two steps. get constructs a model from a fresh value
 * of each of the API and cache manager providers, then passes it through the members injector to
 * fill its Gson and Application fields, and returns it. The factory keeps no instance, so each get
 * call builds a new model. create is a static shorthand for the constructor.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddMeetingPersonModel_Factory implements Factory<AddMeetingPersonModel> {
  private final MembersInjector<AddMeetingPersonModel> addMeetingPersonModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AddMeetingPersonModel_Factory(
      MembersInjector<AddMeetingPersonModel> addMeetingPersonModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each assert checks its dependency only when assertions are enabled; if they are off, a null
    // is stored and fails on the first get.
    assert addMeetingPersonModelMembersInjector != null;
    this.addMeetingPersonModelMembersInjector = addMeetingPersonModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AddMeetingPersonModel get() {
    // The model must exist before its fields can be filled, so construction comes first; the
    // instance returned is the injected one.
    return MembersInjectors.injectMembers(
        addMeetingPersonModelMembersInjector,
        new AddMeetingPersonModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<AddMeetingPersonModel> create(
      MembersInjector<AddMeetingPersonModel> addMeetingPersonModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AddMeetingPersonModel_Factory(
        addMeetingPersonModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
