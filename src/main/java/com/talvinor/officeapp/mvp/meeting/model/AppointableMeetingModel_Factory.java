/*
 * Builds AppointableMeetingModel instances for Dagger. get() takes one ApiManager and one
 * CacheManager from the stored providers and passes them to the constructor. It then hands the new
 * object to the members injector, so the field injection runs before the object is returned. Each
 * call to get() yields a fresh object, and the factory keeps no instance of its own.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointableMeetingModel_Factory implements Factory<AppointableMeetingModel> {
  private final MembersInjector<AppointableMeetingModel> appointableMeetingModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AppointableMeetingModel_Factory(
      MembersInjector<AppointableMeetingModel> appointableMeetingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, when get() calls it.
    assert appointableMeetingModelMembersInjector != null;
    this.appointableMeetingModelMembersInjector = appointableMeetingModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AppointableMeetingModel get() {
    return MembersInjectors.injectMembers(
        appointableMeetingModelMembersInjector,
        new AppointableMeetingModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<AppointableMeetingModel> create(
      MembersInjector<AppointableMeetingModel> appointableMeetingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AppointableMeetingModel_Factory(
        appointableMeetingModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
