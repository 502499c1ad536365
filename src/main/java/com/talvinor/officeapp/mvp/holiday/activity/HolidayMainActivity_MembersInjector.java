/*
 * Injects a HolidayMainPresenter into a HolidayMainActivity by passing its provider to the
 * base-activity injector, which fills the presenter field. create builds one injector per
 * provider, and injectMembers is then called for each activity instance.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolidayMainActivity_MembersInjector implements MembersInjector<HolidayMainActivity> {
  private final Provider<HolidayMainPresenter> mPresenterProvider;

  public HolidayMainActivity_MembersInjector(Provider<HolidayMainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HolidayMainActivity> create(
      Provider<HolidayMainPresenter> mPresenterProvider) {
    return new HolidayMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HolidayMainActivity instance) {
    // A null activity fails at once with an exception and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
