/*
 * Injects a ScheduleCalendarFragment's presenter. injectMembers rejects a null fragment with a
 * NullPointerException, then passes the instance and the presenter provider to the base fragment's
 * injector, which sets mPresenter. create() is the static way to build it.
 */
package com.talvinor.officeapp.mvp.schedule.fragment;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCalendarFragment_MembersInjector
    implements MembersInjector<ScheduleCalendarFragment> {
  private final Provider<ScheduleCalendarPresenter> mPresenterProvider;

  public ScheduleCalendarFragment_MembersInjector(
      Provider<ScheduleCalendarPresenter> mPresenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider is stored as it is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleCalendarFragment> create(
      Provider<ScheduleCalendarPresenter> mPresenterProvider) {
    return new ScheduleCalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCalendarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
