/*
 * Writes the Gson and Application fields of a PasswordSetModel using values taken from two
 * providers. injectMembers checks the target for null and then sets both fields. The two static
 * helpers set one field each and check nothing.
 */
package com.talvinor.officeapp.mvp.account.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSetModel_MembersInjector
    implements MembersInjector<PasswordSetModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PasswordSetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Ignored unless assertions are enabled.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PasswordSetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PasswordSetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PasswordSetModel instance) {
    // A null target is rejected with an explicit message, so a half-filled object never reaches
    // the caller.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(PasswordSetModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  /**
   * Sets only the Application field, which is the one updatePwd casts. A null instance fails with
   * NullPointerException here.
   */
  public static void injectMApplication(
      PasswordSetModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
