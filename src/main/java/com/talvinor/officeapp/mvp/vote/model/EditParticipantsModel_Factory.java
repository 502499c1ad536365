/*
 * Builds EditParticipantsModel instances for Dagger. It holds providers for the constructor's
 * ApiManager and CacheManager, plus a members injector for the @Inject fields. get creates a new
 * model on every call and only then injects its fields, so the constructor sees only its two
 * arguments. create is a static shortcut to the constructor.
 */
package com.talvinor.officeapp.mvp.vote.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditParticipantsModel_Factory
        implements Factory<EditParticipantsModel> {
    private final MembersInjector<EditParticipantsModel>
            editParticipantsModelMembersInjector;

    private final Provider<ApiManager> apiManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public EditParticipantsModel_Factory(
            MembersInjector<EditParticipantsModel> editParticipantsModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These null checks are asserts, so they are active only when the JVM runs with assertions
        // enabled.
        assert editParticipantsModelMembersInjector != null;
        this.editParticipantsModelMembersInjector = editParticipantsModelMembersInjector;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public EditParticipantsModel get() {
        // Injection follows construction: mGson and mApplication are still null inside the
        // constructor, and MembersInjectors.injectMembers returns the same instance once its
        // fields are filled.
        return MembersInjectors.injectMembers(
                editParticipantsModelMembersInjector,
                new EditParticipantsModel(apiManagerProvider.get(), cacheManagerProvider.get()));
    }

    /**
     * Does the same as the constructor. The providers are only stored; no model exists until get
     * is called.
     */
    public static Factory<EditParticipantsModel> create(
            MembersInjector<EditParticipantsModel> editParticipantsModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new EditParticipantsModel_Factory(
                editParticipantsModelMembersInjector, apiManagerProvider, cacheManagerProvider);
    }
}
