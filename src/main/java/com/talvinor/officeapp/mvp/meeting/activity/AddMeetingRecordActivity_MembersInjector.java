/*
 * Dagger members injector for AddMeetingRecordActivity: create wraps a presenter provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMeetingRecordActivity_MembersInjector
    implements MembersInjector<AddMeetingRecordActivity> {
  private final Provider<AddMeetingRecordPresenter> mPresenterProvider;

  public AddMeetingRecordActivity_MembersInjector(
      Provider<AddMeetingRecordPresenter> mPresenterProvider) {
    // This check runs only when JVM assertions are enabled; without them a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMeetingRecordActivity> create(
      Provider<AddMeetingRecordPresenter> mPresenterProvider) {
    return new AddMeetingRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMeetingRecordActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
