/*
 * Builds VoteListModel instances for Dagger. get constructs the model from the ApiManager and
 * CacheManager providers and then passes it to the members injector to fill mGson and
 * mApplication. Every get call yields a new model. create is a static form of the constructor that
 * only stores the three arguments.
 */
package com.talvinor.officeapp.mvp.vote.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteListModel_Factory
        implements Factory<VoteListModel> {
    private final MembersInjector<VoteListModel> voteListModelMembersInjector;

    private final Provider<ApiManager> apiManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public VoteListModel_Factory(
            MembersInjector<VoteListModel> voteListModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts run only with assertions enabled. Without them, a null argument is
        // accepted and surfaces later, inside get.
        assert voteListModelMembersInjector != null;
        this.voteListModelMembersInjector = voteListModelMembersInjector;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public VoteListModel get() {
        // Injection runs after the constructor, so VoteListModel's constructor sees null mGson and
        // mApplication. MembersInjectors.injectMembers returns the same instance it was given.
        return MembersInjectors.injectMembers(
                voteListModelMembersInjector, new VoteListModel(apiManagerProvider.get(), cacheManagerProvider.get()));
    }

    public static Factory<VoteListModel> create(
            MembersInjector<VoteListModel> voteListModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new VoteListModel_Factory(voteListModelMembersInjector, apiManagerProvider, cacheManagerProvider);
    }
}
