/*
 * Fills the Gson and Application fields of an AllMeetingRoomActivityModel, asking each of two
 * providers once per injection. injectMembers sets both fields and throws NullPointerException for
 * a null target. The static single-field injectors skip that check. The Application set here is
 * the object the model later casts to ShuiGeApplication to read the user's entId.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMeetingRoomActivityModel_MembersInjector
    implements MembersInjector<AllMeetingRoomActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllMeetingRoomActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllMeetingRoomActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllMeetingRoomActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllMeetingRoomActivityModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields stay set until the model's onDestroy nulls them; calling injectMembers again
    // refills them from the providers.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(
      AllMeetingRoomActivityModel instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMApplication(
      AllMeetingRoomActivityModel instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
