/*
 * Injects a LoginActivity by passing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field declared in the
 * base activity. A null activity throws NullPointerException. The constructor's null check is an
 * assert, so it runs only when assertions are enabled.
 */
package com.talvinor.officeapp.mvp.account.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
