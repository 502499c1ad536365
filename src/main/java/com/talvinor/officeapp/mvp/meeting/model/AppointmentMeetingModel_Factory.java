/*
 * Builds AppointmentMeetingModel instances for Dagger. get() reads an ApiManager and a
 * CacheManager from the providers and constructs the model with them. It then runs the members
 * injector on the new object so that mGson and mApplication are set before the object is returned.
 * Every call creates a new model; any reuse depends on the scoping that wraps this factory.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentMeetingModel_Factory implements Factory<AppointmentMeetingModel> {
  private final MembersInjector<AppointmentMeetingModel> appointmentMeetingModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AppointmentMeetingModel_Factory(
      MembersInjector<AppointmentMeetingModel> appointmentMeetingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are active only with assertions enabled. Without them, a null provider is
    // accepted here and fails on the first get().
    assert appointmentMeetingModelMembersInjector != null;
    this.appointmentMeetingModelMembersInjector = appointmentMeetingModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * The providers are read again on every call, so whether ApiManager and CacheManager are shared
   * depends on the providers.
   */
  @Override
  public AppointmentMeetingModel get() {
    return MembersInjectors.injectMembers(
        appointmentMeetingModelMembersInjector,
        new AppointmentMeetingModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor with the same arguments.
   */
  public static Factory<AppointmentMeetingModel> create(
      MembersInjector<AppointmentMeetingModel> appointmentMeetingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AppointmentMeetingModel_Factory(
        appointmentMeetingModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
