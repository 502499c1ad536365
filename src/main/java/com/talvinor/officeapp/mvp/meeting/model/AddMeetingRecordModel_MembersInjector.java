/*
 * Fills the Gson and Application fields of an AddMeetingRecordModel, asking each of two providers
 * once per injection. injectMembers sets both fields and throws NullPointerException for a null
 * target. The static injectMGson and injectMApplication each set a single field and skip the null
 * check, so a null instance fails at the field write.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMeetingRecordModel_MembersInjector
    implements MembersInjector<AddMeetingRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddMeetingRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddMeetingRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddMeetingRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddMeetingRecordModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The values are kept until the model's onDestroy clears them; injecting again replaces both
    // with fresh provider results.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(AddMeetingRecordModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      AddMeetingRecordModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
