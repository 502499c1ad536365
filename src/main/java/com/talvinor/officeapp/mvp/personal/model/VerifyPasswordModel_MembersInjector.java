/*
 * Assigns VerifyPasswordModel's Gson and Application fields from two providers held by this
 * object. injectMembers sets both fields on a non-null instance, reading each provider once per
 * call. The static injectMGson and injectMApplication set one field each from a provider the
 * caller passes in.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasswordModel_MembersInjector
    implements MembersInjector<VerifyPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerifyPasswordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // When assertions are off, a null provider is kept and fails only on its first read.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VerifyPasswordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VerifyPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VerifyPasswordModel instance) {
    // Checked regardless of assertion settings, so a null instance is rejected before any provider
    // is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * No instance null check in the static setters; a null instance throws at the field write.
   */
  public static void injectMGson(
      VerifyPasswordModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      VerifyPasswordModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
