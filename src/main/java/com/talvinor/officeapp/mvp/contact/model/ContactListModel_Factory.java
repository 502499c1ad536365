/*
 * Builds ContactListModel instances on request. get() constructs the model from the ApiManager and
 * CacheManager providers, then runs the members injector so that Gson and Application are set
 * before the instance is returned. create is a static shortcut to the constructor.
 */
package com.talvinor.officeapp.mvp.contact.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactListModel_Factory implements Factory<ContactListModel> {
  private final MembersInjector<ContactListModel> contactListModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ContactListModel_Factory(
      MembersInjector<ContactListModel> contactListModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // silently and fails later inside get().
    assert contactListModelMembersInjector != null;
    this.contactListModelMembersInjector = contactListModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ContactListModel get() {
    // Each call creates a separate model and calls both providers again; this factory holds no
    // cached instance.
    return MembersInjectors.injectMembers(
        contactListModelMembersInjector,
        new ContactListModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<ContactListModel> create(
      MembersInjector<ContactListModel> contactListModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ContactListModel_Factory(
        contactListModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
