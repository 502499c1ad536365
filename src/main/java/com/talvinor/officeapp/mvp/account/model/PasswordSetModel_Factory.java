/*
 * Builds PasswordSetModel objects for the injection graph. get() obtains an ApiManager and a
 * CacheManager from the providers, passes them to the constructor, and then runs the members
 * injector on the new model. The Application field that updatePwd reads is therefore set before
 * the model leaves this factory. create() is a static wrapper around the constructor.
 */
package com.talvinor.officeapp.mvp.account.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordSetModel_Factory implements Factory<PasswordSetModel> {
  private final MembersInjector<PasswordSetModel> passwordSetModelMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public PasswordSetModel_Factory(
      MembersInjector<PasswordSetModel> passwordSetModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These assertions apply only when the JVM runs with assertions enabled. Otherwise a null
    // provider is kept and only fails when get() uses it.
    assert passwordSetModelMembersInjector != null;
    this.passwordSetModelMembersInjector = passwordSetModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PasswordSetModel get() {
    // A new model is built on each call. The factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        passwordSetModelMembersInjector,
        new PasswordSetModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<PasswordSetModel> create(
      MembersInjector<PasswordSetModel> passwordSetModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new PasswordSetModel_Factory(
        passwordSetModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
