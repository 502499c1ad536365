/*
 * Dagger members injector that passes the presenter provider to BaseActivity_MembersInjector,
 * which sets mPresenter on the activity.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.NewOrUpdateSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrUpdateScheduleActivity_MembersInjector
    implements MembersInjector<NewOrUpdateScheduleActivity> {
  private final Provider<NewOrUpdateSchedulePresenter> mPresenterProvider;

  public NewOrUpdateScheduleActivity_MembersInjector(
      Provider<NewOrUpdateSchedulePresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewOrUpdateScheduleActivity> create(
      Provider<NewOrUpdateSchedulePresenter> mPresenterProvider) {
    return new NewOrUpdateScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewOrUpdateScheduleActivity instance) {
    // A null activity fails at once with a clear message instead of silently injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is the only member this injector sets.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
