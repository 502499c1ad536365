/*
 * Dagger members injector for AppointmentMeetingActivity: it keeps a presenter provider and, for
 * each instance, lets the base activity injector set mPresenter from it.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointmentMeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentMeetingActivity_MembersInjector implements MembersInjector<AppointmentMeetingActivity> {
  private final Provider<AppointmentMeetingPresenter> mPresenterProvider;

  public AppointmentMeetingActivity_MembersInjector(
      Provider<AppointmentMeetingPresenter> mPresenterProvider) {
    // The check only applies when assertions are enabled, so at runtime a null provider is stored
    // as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppointmentMeetingActivity> create(
      Provider<AppointmentMeetingPresenter> mPresenterProvider) {
    return new AppointmentMeetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentMeetingActivity instance) {
    // A null activity fails fast with an explicit message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
