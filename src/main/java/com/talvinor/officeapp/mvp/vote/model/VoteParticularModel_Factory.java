/*
 * Creates VoteParticularModel objects for Dagger. get takes an ApiManager and a CacheManager from
 * their providers, constructs the model, and then runs the members injector on it so the Gson and
 * Application fields are set before the caller sees it. The static create method pairs the
 * injector with the two providers.
 */
package com.talvinor.officeapp.mvp.vote.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteParticularModel_Factory implements Factory<VoteParticularModel> {
  private final MembersInjector<VoteParticularModel> voteParticularModelMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public VoteParticularModel_Factory(
      MembersInjector<VoteParticularModel> voteParticularModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts check anything only when assertions are enabled, so in a normal run a null
    // provider is stored and fails on first use.
    assert voteParticularModelMembersInjector != null;
    this.voteParticularModelMembersInjector = voteParticularModelMembersInjector;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public VoteParticularModel get() {
    return MembersInjectors.injectMembers(
        voteParticularModelMembersInjector,
        new VoteParticularModel(apiManagerProvider.get(), cacheManagerProvider.get()));
  }

  public static Factory<VoteParticularModel> create(
      MembersInjector<VoteParticularModel> voteParticularModelMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new VoteParticularModel_Factory(
        voteParticularModelMembersInjector, apiManagerProvider, cacheManagerProvider);
  }
}
