/*
 * Fills the two @Inject fields of AddOrUpdateCustomerModel, mGson and mApplication, from providers
 * given at construction. The factory calls injectMembers right after the constructor, and it sets
 * both fields on that instance. The static injectMGson and injectMApplication each set one field
 * from a provider passed in. Every call asks its provider again, so the providers decide whether
 * the same Gson or Application is shared.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrUpdateCustomerModel_MembersInjector
    implements MembersInjector<AddOrUpdateCustomerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddOrUpdateCustomerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddOrUpdateCustomerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddOrUpdateCustomerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddOrUpdateCustomerModel instance) {
    // A null instance is rejected with an explicit exception before any field write is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(
      AddOrUpdateCustomerModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      AddOrUpdateCustomerModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
