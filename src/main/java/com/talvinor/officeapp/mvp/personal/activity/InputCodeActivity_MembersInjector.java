/*
 * Supplies InputCodeActivity with its presenter. The Provider passed to the constructor or to
 * create is kept, and injectMembers takes a presenter from it and assigns it through the base
 * activity's injector.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.InputCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputCodeActivity_MembersInjector implements MembersInjector<InputCodeActivity> {
  private final Provider<InputCodePresenter> mPresenterProvider;

  public InputCodeActivity_MembersInjector(Provider<InputCodePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputCodeActivity> create(
      Provider<InputCodePresenter> mPresenterProvider) {
    return new InputCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InputCodeActivity instance) {
    // A null activity is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
