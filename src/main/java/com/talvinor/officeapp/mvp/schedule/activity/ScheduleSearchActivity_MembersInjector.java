/*
 * Injects ScheduleSearchActivity's dependencies. It keeps a Provider of ScheduleSearchPresenter,
 * and injectMembers hands that provider to the base activity's helper, which assigns mPresenter.
 * create is a static factory for the same injector.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleSearchActivity_MembersInjector implements MembersInjector<ScheduleSearchActivity> {
  private final Provider<ScheduleSearchPresenter> mPresenterProvider;

  public ScheduleSearchActivity_MembersInjector(Provider<ScheduleSearchPresenter> mPresenterProvider) {

    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleSearchActivity> create(
      Provider<ScheduleSearchPresenter> mPresenterProvider) {
    return new ScheduleSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleSearchActivity instance) {
    // Fails fast on a null target before the presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
