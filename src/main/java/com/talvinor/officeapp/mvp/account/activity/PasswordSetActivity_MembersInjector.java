/*
 * Dagger members injector for PasswordSetActivity: injectMembers rejects a null activity and
 * passes the presenter provider to the base activity's injector, which sets the mPresenter field
 * the activity calls.
 */
package com.talvinor.officeapp.mvp.account.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.PasswordSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSetActivity_MembersInjector implements MembersInjector<PasswordSetActivity> {
  private final Provider<PasswordSetPresenter> mPresenterProvider;

  public PasswordSetActivity_MembersInjector(Provider<PasswordSetPresenter> mPresenterProvider) {
    // The assert only fires when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordSetActivity> create(
      Provider<PasswordSetPresenter> mPresenterProvider) {
    return new PasswordSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordSetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
