/*
 * Builds a PhoneBookModel in two steps: it calls the constructor with an ApiManager and a
 * CacheManager taken from their providers, then passes the new object to the members injector so
 * its fields are set before the caller gets it. The static create method takes the same three
 * collaborators as the constructor. No instance is cached, so each call to get builds a separate
 * model.
 */
package com.talvinor.officeapp.mvp.contact.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneBookModel_Factory implements Factory<PhoneBookModel> {
  private final MembersInjector<PhoneBookModel> phoneBookModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public PhoneBookModel_Factory(
      MembersInjector<PhoneBookModel> phoneBookModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null collaborator is
    // stored and fails only later, as a NullPointerException inside get.
    assert phoneBookModelMembersInjector != null;
    this.phoneBookModelMembersInjector = phoneBookModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PhoneBookModel get() {
    // The constructor runs before field injection, so PhoneBookModel's constructor cannot use its
    // injected fields yet. MembersInjectors.injectMembers returns the same instance it injected,
    // which is what get returns.
    return MembersInjectors.injectMembers(
        phoneBookModelMembersInjector,
        new PhoneBookModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<PhoneBookModel> create(
      MembersInjector<PhoneBookModel> phoneBookModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new PhoneBookModel_Factory(
        phoneBookModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
