/*
 * Supplies MyMeetingModel instances for Dagger in two steps. get() takes an ApiManager and a
 * CacheManager from their providers and passes them to the constructor. It then runs the members
 * injector on the new object, which fills the fields marked @Inject. The caller receives the
 * object only once both steps are done. create() wraps the constructor so the three providers can
 * be wired from outside.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyMeetingModel_Factory implements Factory<MyMeetingModel> {

  private final MembersInjector<MyMeetingModel> myMeetingModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public MyMeetingModel_Factory(
      MembersInjector<MyMeetingModel> myMeetingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at the first get().
    assert myMeetingModelMembersInjector != null;
    this.myMeetingModelMembersInjector = myMeetingModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyMeetingModel get() {
    // The model is constructed first and injected second, so mGson and mApplication are set before
    // the instance is returned. Each get() asks both providers again, so whether the managers are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        myMeetingModelMembersInjector,
        new MyMeetingModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<MyMeetingModel> create(
      MembersInjector<MyMeetingModel> myMeetingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyMeetingModel_Factory(
        myMeetingModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
