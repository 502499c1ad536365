/*
 * Dagger MembersInjector for ForgetPwdActivity that fills its presenter field through
 * BaseActivity_MembersInjector.injectMPresenter, using the provider passed at construction.
 */
package com.talvinor.officeapp.mvp.account.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.ForgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {  
    // The assert only runs with assertions enabled, so a null provider is otherwise accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {  
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {  
    // A null target fails at once with a NullPointerException, before reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
