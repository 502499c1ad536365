/*
 * Writes AddVoteModel's two package-private @Inject fields from their providers, which is why this
 * class sits in the same package. injectMembers sets both fields on a freshly built instance, and
 * the static helpers set one field each.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoteModel_MembersInjector
        implements MembersInjector<AddVoteModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AddVoteModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AddVoteModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AddVoteModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AddVoteModel instance) {
        // A null target is rejected up front with a clear message, instead of failing at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    /**
     * There is no null check here, so a null instance throws a NullPointerException at the field
     * write. The same holds for injectMApplication.
     */
    public static void injectMGson(AddVoteModel instance, Provider<Gson> mGsonProvider) {
        instance.mGson = mGsonProvider.get();
    }

    public static void injectMApplication(
            AddVoteModel instance, Provider<Application> mApplicationProvider) {
        instance.mApplication = mApplicationProvider.get();
    }
}
