/*
 * Injects the activity's presenter: the constructor stores a Provider of AttendancePresenter, and
 * each injectMembers call passes that provider to BaseActivity_MembersInjector.injectMPresenter
 * together with the activity instance.
 */
package com.talvinor.officeapp.mvp.attendance.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.attendance.presenter.AttendancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceActivity_MembersInjector implements MembersInjector<AttendanceActivity> {
  private final Provider<AttendancePresenter> mPresenterProvider;

  public AttendanceActivity_MembersInjector(Provider<AttendancePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendanceActivity> create(
      Provider<AttendancePresenter> mPresenterProvider) {
    return new AttendanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendanceActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
