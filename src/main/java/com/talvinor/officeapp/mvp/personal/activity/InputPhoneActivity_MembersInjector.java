/*
 * Supplies InputPhoneActivity with its presenter. The Provider given to the constructor or to
 * create is stored, and injectMembers draws a presenter from it and writes it into the activity
 * through the base activity's injector.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.InputPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPhoneActivity_MembersInjector
    implements MembersInjector<InputPhoneActivity> {
  private final Provider<InputPhonePresenter> mPresenterProvider;

  public InputPhoneActivity_MembersInjector(Provider<InputPhonePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputPhoneActivity> create(
      Provider<InputPhonePresenter> mPresenterProvider) {
    return new InputPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InputPhoneActivity instance) {
    // A null activity throws NullPointerException, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
