/*
 * Holds the Application given at construction and exposes it, plus a new Gson, as singleton
 * bindings; DaggerBaseComponent refuses to build without an instance.
 */
package com.talvinor.air.dagger.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }
}
