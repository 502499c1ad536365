/*
 * Builds InputCodeModel instances for Dagger. get() constructs the model from an ApiManager and a
 * CacheManager pulled from their providers, then applies the members injector. That step sets the
 * Application field that changePhone casts to find the user id. create is the static way to
 * assemble this factory from its three providers.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputCodeModel_Factory implements Factory<InputCodeModel> {
  private final MembersInjector<InputCodeModel> inputCodeModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public InputCodeModel_Factory(
      MembersInjector<InputCodeModel> inputCodeModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These checks only run with assertions enabled; otherwise null references are kept as given.
    assert inputCodeModelMembersInjector != null;
    this.inputCodeModelMembersInjector = inputCodeModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public InputCodeModel get() {
    // Each call yields a new model, with field injection done after the constructor so the model
    // is complete when returned.
    return MembersInjectors.injectMembers(
        inputCodeModelMembersInjector,
        new InputCodeModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<InputCodeModel> create(
      MembersInjector<InputCodeModel> inputCodeModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new InputCodeModel_Factory(
        inputCodeModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
