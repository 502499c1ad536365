/*
 * Puts a ScheduleDetailPresenter into a ScheduleDetailActivity. It keeps a Provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static factory for the same object.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  private final Provider<ScheduleDetailPresenter> mPresenterProvider;

  public ScheduleDetailActivity_MembersInjector(
      Provider<ScheduleDetailPresenter> mPresenterProvider) {
    // The provider is required; the field holds it for every later injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<ScheduleDetailPresenter> mPresenterProvider) {
    return new ScheduleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    // A null activity fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
