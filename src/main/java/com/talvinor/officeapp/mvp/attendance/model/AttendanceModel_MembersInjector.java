/*
 * Fills AttendanceModel's two @Inject fields, Gson and Application, from providers after the
 * object has been built. injectMembers sets both fields at once, while each static helper sets one
 * field from the provider it is given.
 */
package com.talvinor.officeapp.mvp.attendance.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceModel_MembersInjector
        implements MembersInjector<AttendanceModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AttendanceModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        assert mGsonProvider != null;
        this.mGsonProvider = mGsonProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AttendanceModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AttendanceModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AttendanceModel instance) {
        // A null instance gets a descriptive message here instead of a bare NullPointerException
        // from the field write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMGson(
            AttendanceModel instance, Provider<Gson> mGsonProvider) {
        // Unlike injectMembers, the static helpers do not check for a null instance.
        instance.mGson = mGsonProvider.get();
    }

    public static void injectMApplication(
            AttendanceModel instance, Provider<Application> mApplicationProvider) {
        instance.mApplication = mApplicationProvider.get();
    }
}
