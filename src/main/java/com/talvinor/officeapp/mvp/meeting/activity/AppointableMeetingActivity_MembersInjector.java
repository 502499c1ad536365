/*
 * Dagger members injector for AppointableMeetingActivity: it holds a presenter provider and, on
 * each injection, hands the instance and that provider to the base activity injector, which sets
 * the mPresenter field.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointableMeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointableMeetingActivity_MembersInjector implements MembersInjector<AppointableMeetingActivity> {
  private final Provider<AppointableMeetingPresenter> mPresenterProvider;

  public AppointableMeetingActivity_MembersInjector(
      Provider<AppointableMeetingPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled, so at runtime a null provider can get past
    // this point.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppointableMeetingActivity> create(
      Provider<AppointableMeetingPresenter> mPresenterProvider) {
    return new AppointableMeetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppointableMeetingActivity instance) {
    // A null target fails at once here, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
