/*
 * Fills ChangeCompanyModel's Gson and Application fields from providers captured at construction.
 * injectMembers sets both fields and is what the factory runs on each newly built model. The
 * static helpers assign a single field from a provider passed in by the caller.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCompanyModel_MembersInjector
    implements MembersInjector<ChangeCompanyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeCompanyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeCompanyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChangeCompanyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeCompanyModel instance) {
    // A null target fails immediately with a NullPointerException that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    // The Application set here is what getUserInfo and changeEnt cast to read the signed-in user.
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * No null check is made here, so a null instance fails on the field write.
   */
  public static void injectMGson(ChangeCompanyModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      ChangeCompanyModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
