/*
 * Sets the two injected fields of a DynamicApprovalModel from the providers given at construction.
 * injectMembers fills both fields in one call, while each static helper fills one field from a
 * provider passed in. Each provider is read when the fields are filled, so the instance gets
 * whatever that provider yields at that moment.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicApprovalModel_MembersInjector implements MembersInjector<DynamicApprovalModel> {
  /**
   * Kept unread until injection, then get() is called once for each instance injected.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DynamicApprovalModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DynamicApprovalModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DynamicApprovalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DynamicApprovalModel instance) {
    // A null target is refused before either provider is read, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(DynamicApprovalModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(DynamicApprovalModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
