/*
 * Fills InputCodeModel's Gson and Application fields from providers captured at construction.
 * injectMembers sets both fields and is what the factory calls on each new model. The static
 * helpers set one field each from a provider passed in by the caller.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputCodeModel_MembersInjector implements MembersInjector<InputCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InputCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InputCodeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InputCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InputCodeModel instance) {
    // Rejects a null target before any assignment, so the exception states the cause directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    // changePhone depends on this Application value to look up the signed-in user's id.
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * No null check is made here, so a null instance fails on the field write.
   */
  public static void injectMGson(InputCodeModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      InputCodeModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
