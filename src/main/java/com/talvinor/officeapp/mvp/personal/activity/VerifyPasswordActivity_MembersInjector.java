/*
 * Sets the presenter on a VerifyPasswordActivity from a Provider given to the constructor or to
 * create. injectMembers rejects a null activity with a NullPointerException. Otherwise it passes
 * the provider to the base activity's injector, since the presenter field is inherited from that
 * superclass.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.VerifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasswordActivity_MembersInjector
    implements MembersInjector<VerifyPasswordActivity> {
  private final Provider<VerifyPasswordPresenter> mPresenterProvider;

  public VerifyPasswordActivity_MembersInjector(
      Provider<VerifyPasswordPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled at run time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyPasswordActivity> create(
      Provider<VerifyPasswordPresenter> mPresenterProvider) {
    return new VerifyPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
