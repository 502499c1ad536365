/*
 * Sets the Gson and Application fields on an ApprovalModel that already exists, asking both
 * providers again on every call. A model factory applies an injector like this one right after
 * constructing each model. The static methods set a single field each and skip the null check.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mGson and mApplication on an existing ApprovalModel.
 */
public final class ApprovalModel_MembersInjector implements MembersInjector<ApprovalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ApprovalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ApprovalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ApprovalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ApprovalModel instance) {
    // A null model is rejected up front, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance here throws a NullPointerException from the field write
   * itself.
   */
  public static void injectMGson(ApprovalModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      ApprovalModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
