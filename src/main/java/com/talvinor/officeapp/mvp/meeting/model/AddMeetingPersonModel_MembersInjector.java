/*
 * Fills the Gson and Application fields of an AddMeetingPersonModel from two providers, asking
 * each provider once per injection. injectMembers sets both fields and rejects a null target with
 * NullPointerException. injectMGson and injectMApplication each set one field and do no null
 * check, so a null instance fails only when the field is written.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMeetingPersonModel_MembersInjector
    implements MembersInjector<AddMeetingPersonModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddMeetingPersonModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddMeetingPersonModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddMeetingPersonModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddMeetingPersonModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The model keeps whatever objects the providers return until its onDestroy sets both fields
    // back to null.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(AddMeetingPersonModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      AddMeetingPersonModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
