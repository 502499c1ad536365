/*
 * Supplies ChangeCompanyActivity with its presenter. The Provider given to the constructor or to
 * create is held, and injectMembers obtains a presenter from it and stores it in the activity
 * through the base activity's injector.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.ChangeCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCompanyActivity_MembersInjector
    implements MembersInjector<ChangeCompanyActivity> {
  private final Provider<ChangeCompanyPresenter> mPresenterProvider;

  public ChangeCompanyActivity_MembersInjector(Provider<ChangeCompanyPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeCompanyActivity> create(
      Provider<ChangeCompanyPresenter> mPresenterProvider) {
    return new ChangeCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeCompanyActivity instance) {
    // A null activity fails with NullPointerException, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
