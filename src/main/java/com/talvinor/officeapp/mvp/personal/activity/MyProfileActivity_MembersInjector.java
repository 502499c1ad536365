/*
 * Fills MyProfileActivity's presenter field. It keeps a Provider of MyProfilePresenter, and
 * injectMembers hands it to BaseActivity_MembersInjector.injectMPresenter, which assigns
 * mPresenter on the given activity.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.MyProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileActivity_MembersInjector
    implements MembersInjector<MyProfileActivity> {
  private final Provider<MyProfilePresenter> mPresenterProvider;

  public MyProfileActivity_MembersInjector(Provider<MyProfilePresenter> mPresenterProvider) {
    // assert only runs when assertions are enabled, so otherwise a null provider is stored without
    // error.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<MyProfilePresenter> mPresenterProvider) {
    return new MyProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
