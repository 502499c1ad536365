/*
 * Builds VoteModel instances for Dagger: get takes an ApiManager and a CacheManager from their
 * providers, calls the constructor, then passes the new object through the members injector so its
 * Gson and Application fields are filled before it is returned. create is the static entry point
 * that wires the three collaborators together.
 */
package com.talvinor.officeapp.mvp.vote.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteModel_Factory implements Factory<VoteModel> {
  private final MembersInjector<VoteModel> voteModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public VoteModel_Factory(
      MembersInjector<VoteModel> voteModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    assert voteModelMembersInjector != null;
    this.voteModelMembersInjector = voteModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public VoteModel get() {
    // Injection runs only after construction, so the injected fields are still null inside the
    // VoteModel constructor.
    return MembersInjectors.injectMembers(
        voteModelMembersInjector,
        new VoteModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<VoteModel> create(
      MembersInjector<VoteModel> voteModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new VoteModel_Factory(voteModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
