/*
 * Builds InfoModel instances for Dagger. get() constructs the model from one ApiManager and one
 * CacheManager drawn from their providers, then runs the members injector. That step sets the Gson
 * and Application fields that getMsgList relies on. create bundles the three collaborators into a
 * new factory.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoModel_Factory implements Factory<InfoModel> {
  private final MembersInjector<InfoModel> infoModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public InfoModel_Factory(
      MembersInjector<InfoModel> infoModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Checked only when assertions are enabled at runtime.
    assert infoModelMembersInjector != null;
    this.infoModelMembersInjector = infoModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public InfoModel get() {
    // Field injection must follow construction, because getMsgList casts mApplication to read the
    // user before building its query.
    return MembersInjectors.injectMembers(
        infoModelMembersInjector,
        new InfoModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<InfoModel> create(
      MembersInjector<InfoModel> infoModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new InfoModel_Factory(infoModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
