/*
 * Sets mPresenter on a LoginTypeActivity by passing the instance and the stored Provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.account.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.LoginTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginTypeActivity_MembersInjector implements MembersInjector<LoginTypeActivity> {
  private final Provider<LoginTypePresenter> mPresenterProvider;

  public LoginTypeActivity_MembersInjector(Provider<LoginTypePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginTypeActivity> create(
      Provider<LoginTypePresenter> mPresenterProvider) {
    return new LoginTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginTypeActivity instance) {
    // A null target is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
