/*
 * Builds ContactDetailModel instances on request. get() constructs the model with values from the
 * ApiManager and CacheManager providers, then passes it to the members injector, which fills its
 * Gson and Application fields before it is returned. create is a static shortcut to the
 * constructor with the same three arguments.
 */
package com.talvinor.officeapp.mvp.contact.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactDetailModel_Factory implements Factory<ContactDetailModel> {
  private final MembersInjector<ContactDetailModel> contactDetailModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ContactDetailModel_Factory(
      MembersInjector<ContactDetailModel> contactDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts check for null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails only once get() uses it.
    assert contactDetailModelMembersInjector != null;
    this.contactDetailModelMembersInjector = contactDetailModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ContactDetailModel get() {
    // Each call builds a new model from fresh provider lookups; the factory itself keeps no
    // instance between calls.
    return MembersInjectors.injectMembers(
        contactDetailModelMembersInjector,
        new ContactDetailModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ContactDetailModel> create(
      MembersInjector<ContactDetailModel> contactDetailModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ContactDetailModel_Factory(
        contactDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
