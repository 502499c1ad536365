/*
 * Builds InputPhoneModel instances for Dagger. get() constructs the model from an ApiManager and a
 * CacheManager drawn from their providers. It then runs the members injector so the Gson and
 * Application fields are set before the model is returned. create bundles the injector and the two
 * providers into a new factory for callers that wire dependencies through the Factory interface.
 */
package com.talvinor.officeapp.mvp.personal.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputPhoneModel_Factory implements Factory<InputPhoneModel> {
  private final MembersInjector<InputPhoneModel> inputPhoneModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public InputPhoneModel_Factory(
      MembersInjector<InputPhoneModel> inputPhoneModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Enforced only when assertions are enabled; otherwise a null reference is stored and fails
    // later when get() uses it.
    assert inputPhoneModelMembersInjector != null;
    this.inputPhoneModelMembersInjector = inputPhoneModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public InputPhoneModel get() {
    // Construction comes first and field injection second, giving a new, fully injected model on
    // every call.
    return MembersInjectors.injectMembers(
        inputPhoneModelMembersInjector,
        new InputPhoneModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<InputPhoneModel> create(
      MembersInjector<InputPhoneModel> inputPhoneModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new InputPhoneModel_Factory(
        inputPhoneModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
