/*
 * Builds VoteDetailModel instances for Dagger from an ApiManager provider, a CacheManager provider
 * and a members injector. get constructs the model first and then injects mGson and mApplication,
 * and it creates a new object on every call. create only wraps the constructor, so nothing is
 * built until get is called.
 */
package com.talvinor.officeapp.mvp.vote.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteDetailModel_Factory
        implements Factory<VoteDetailModel> {
    private final MembersInjector<VoteDetailModel> voteDetailModelMembersInjector;

    private final Provider<ApiManager> apiManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public VoteDetailModel_Factory(
            MembersInjector<VoteDetailModel> voteDetailModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts are checked only when the JVM has assertions enabled. Otherwise a null
        // provider fails later, inside get.
        assert voteDetailModelMembersInjector != null;
        this.voteDetailModelMembersInjector = voteDetailModelMembersInjector;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public VoteDetailModel get() {
        // Construction before injection means the VoteDetailModel constructor cannot rely on mGson
        // or mApplication.
        return MembersInjectors.injectMembers(
                voteDetailModelMembersInjector, new VoteDetailModel(apiManagerProvider.get(), cacheManagerProvider.get()));
    }

    public static Factory<VoteDetailModel> create(
            MembersInjector<VoteDetailModel> voteDetailModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new VoteDetailModel_Factory(voteDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider);
    }
}
