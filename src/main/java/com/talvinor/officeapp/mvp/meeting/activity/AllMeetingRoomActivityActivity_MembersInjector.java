/*
 * Dagger members injector for AllMeetingRoomActivityActivity: create wraps a presenter provider,
 * and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AllMeetingRoomActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMeetingRoomActivityActivity_MembersInjector
    implements MembersInjector<AllMeetingRoomActivityActivity> {
  private final Provider<AllMeetingRoomActivityPresenter> mPresenterProvider;

  public AllMeetingRoomActivityActivity_MembersInjector(
      Provider<AllMeetingRoomActivityPresenter> mPresenterProvider) {
    // This check runs only when JVM assertions are enabled; without them a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllMeetingRoomActivityActivity> create(
      Provider<AllMeetingRoomActivityPresenter> mPresenterProvider) {
    return new AllMeetingRoomActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllMeetingRoomActivityActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
