/*
 * Sets the @Inject fields mGson and mApplication on a BatchAddCustomerModel from two providers
 * stored at construction. injectMembers sets both fields and is the path the factory uses. The
 * static helpers set a single field each from a provider supplied by the caller. Each injection
 * pulls a fresh value from its provider, so sharing is up to the providers.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchAddCustomerModel_MembersInjector
    implements MembersInjector<BatchAddCustomerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BatchAddCustomerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BatchAddCustomerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BatchAddCustomerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BatchAddCustomerModel instance) {
    // Fails fast with a clear message on a null target instead of a bare exception at the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(BatchAddCustomerModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      BatchAddCustomerModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
