/*
 * Supplies CustomerPermissonActivity with its presenter. The injector stores a provider of
 * CustomerPermissonPresenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the inherited presenter field.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerPermissonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerPermissonActivity_MembersInjector
    implements MembersInjector<CustomerPermissonActivity> {
  private final Provider<CustomerPermissonPresenter> mPresenterProvider;

  public CustomerPermissonActivity_MembersInjector(
      Provider<CustomerPermissonPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerPermissonActivity> create(
      Provider<CustomerPermissonPresenter> mPresenterProvider) {
    return new CustomerPermissonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerPermissonActivity instance) {
    // Passing null throws a NullPointerException here, before the base-class injector is reached,
    // so no partial injection can happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
