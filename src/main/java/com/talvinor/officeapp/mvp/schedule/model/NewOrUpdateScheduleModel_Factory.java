/*
 * Produces ready-to-use NewOrUpdateScheduleModel objects. Each get() takes an ApiManager and a
 * CacheManager from their providers and runs the constructor. It then hands the new object to the
 * members injector, which fills mGson and mApplication before the caller receives it. The factory
 * holds only the three providers and keeps no instance, so each get() yields a new model.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewOrUpdateScheduleModel_Factory implements Factory<NewOrUpdateScheduleModel> {
  private final MembersInjector<NewOrUpdateScheduleModel> newOrUpdateScheduleModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public NewOrUpdateScheduleModel_Factory(
      MembersInjector<NewOrUpdateScheduleModel> newOrUpdateScheduleModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later, inside get().
    assert newOrUpdateScheduleModelMembersInjector != null;
    this.newOrUpdateScheduleModelMembersInjector = newOrUpdateScheduleModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Construction must come first and field injection second: the fields can only be written once
   * the object exists, and the request methods read mApplication, which would stay null without
   * the injector step.
   */
  @Override
  public NewOrUpdateScheduleModel get() {
    return MembersInjectors.injectMembers(
        newOrUpdateScheduleModelMembersInjector,
        new NewOrUpdateScheduleModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the instance as the Factory interface type.
   */
  public static Factory<NewOrUpdateScheduleModel> create(
      MembersInjector<NewOrUpdateScheduleModel> newOrUpdateScheduleModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new NewOrUpdateScheduleModel_Factory(
        newOrUpdateScheduleModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
