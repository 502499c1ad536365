/*
 * Builds AddVoteModel instances for Dagger. get constructs one from the ApiManager and
 * CacheManager providers and then passes it to the members injector, which fills mGson and
 * mApplication. Each get call builds a new instance, and this class keeps no cache of its own.
 */
package com.talvinor.officeapp.mvp.vote.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddVoteModel_Factory
        implements Factory<AddVoteModel> {
    private final MembersInjector<AddVoteModel> addVoteModelMembersInjector;

    private final Provider<ApiManager> apiManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public AddVoteModel_Factory(
            MembersInjector<AddVoteModel> addVoteModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored and fails later, at get.
        assert addVoteModelMembersInjector != null;
        this.addVoteModelMembersInjector = addVoteModelMembersInjector;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public AddVoteModel get() {
        // Construction comes before field injection, so the AddVoteModel constructor must not read
        // mGson or mApplication.
        return MembersInjectors.injectMembers(
                addVoteModelMembersInjector, new AddVoteModel(apiManagerProvider.get(), cacheManagerProvider.get()));
    }

    /**
     * Static equivalent of the constructor. It only stores the three arguments; nothing is built
     * until get is called.
     */
    public static Factory<AddVoteModel> create(
            MembersInjector<AddVoteModel> addVoteModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new AddVoteModel_Factory(addVoteModelMembersInjector, apiManagerProvider, cacheManagerProvider);
    }
}
