/*
 * Dagger Factory that creates SettingModel objects. get first constructs the model with an
 * ApiManager and a CacheManager from their providers. It then runs the stored members injector,
 * which sets Gson and Application before the model is returned. create is a static form of the
 * constructor with the same arguments.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingModel_Factory implements Factory<SettingModel> {
  /**
   * Applied to every model that get builds, after construction.
   */
  private final MembersInjector<SettingModel> settingModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SettingModel_Factory(
      MembersInjector<SettingModel> settingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts take effect only with assertions enabled, so a null provider may otherwise go
    // unnoticed until get.
    assert settingModelMembersInjector != null;
    this.settingModelMembersInjector = settingModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SettingModel get() {
    // The providers are read and the constructor runs on every call, so each call yields a new
    // SettingModel with its own injected fields.
    return MembersInjectors.injectMembers(
        settingModelMembersInjector,
        new SettingModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<SettingModel> create(
      MembersInjector<SettingModel> settingModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SettingModel_Factory(
        settingModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
