/*
 * Sets EditParticipantsModel's mGson and mApplication from their providers. injectMembers fills
 * both after construction, and the two static methods each set a single field. The fields are
 * package-private, so this class must stay in the model's package.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditParticipantsModel_MembersInjector
        implements MembersInjector<EditParticipantsModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public EditParticipantsModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<EditParticipantsModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EditParticipantsModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(EditParticipantsModel instance) {
        // An explicit check gives a clear message instead of a bare failure at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    /**
     * There is no null check, so a null instance fails with a NullPointerException when its field
     * is written. injectMApplication behaves the same way.
     */
    public static void injectMGson(EditParticipantsModel instance, Provider<Gson> mGsonProvider) {
        instance.mGson = mGsonProvider.get();
    }

    public static void injectMApplication(
            EditParticipantsModel instance, Provider<Application> mApplicationProvider) {
        instance.mApplication = mApplicationProvider.get();
    }
}
