/*
 * Supplies AccountSafeActivity with its presenter. The Provider given to the constructor or to
 * create is kept, and injectMembers takes a presenter from it and stores it in the activity's
 * presenter field through the base activity's injector.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.AccountSafePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafeActivity_MembersInjector implements MembersInjector<AccountSafeActivity> {
  private final Provider<AccountSafePresenter> mPresenterProvider;

  public AccountSafeActivity_MembersInjector(Provider<AccountSafePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountSafeActivity> create(
      Provider<AccountSafePresenter> mPresenterProvider) {
    return new AccountSafeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSafeActivity instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
