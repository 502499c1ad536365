/*
 * Injects a HolidayPresenter into a HolidayActivity by passing its provider to the base-activity
 * injector, which fills the presenter field. create builds one injector per provider, and
 * injectMembers is then called for each activity instance.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolidayActivity_MembersInjector implements MembersInjector<HolidayActivity> {
  private final Provider<HolidayPresenter> mPresenterProvider;

  public HolidayActivity_MembersInjector(Provider<HolidayPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HolidayActivity> create(Provider<HolidayPresenter> mPresenterProvider) {
    return new HolidayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HolidayActivity instance) {
    // A null activity fails at once with an exception and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
