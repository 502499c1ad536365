/*
 * Puts a ScheduleCalendarPresenter into a ScheduleCalendarActivity. It keeps a Provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static factory for the same object.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCalendarActivity_MembersInjector implements MembersInjector<ScheduleCalendarActivity> {
  private final Provider<ScheduleCalendarPresenter> mPresenterProvider;

  public ScheduleCalendarActivity_MembersInjector(
      Provider<ScheduleCalendarPresenter> mPresenterProvider) {
    // The provider is required; the field holds it for every later injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleCalendarActivity> create(
      Provider<ScheduleCalendarPresenter> mPresenterProvider) {
    return new ScheduleCalendarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCalendarActivity instance) {
    // A null activity fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
