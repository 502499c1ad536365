/*
 * Supplies CustomerDetailActivity with its presenter. The injector keeps a provider of
 * CustomerDetailPresenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * inherits from its base class.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDetailActivity_MembersInjector
    implements MembersInjector<CustomerDetailActivity> {
  private final Provider<CustomerDetailPresenter> mPresenterProvider;

  public CustomerDetailActivity_MembersInjector(
      Provider<CustomerDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerDetailActivity> create(
      Provider<CustomerDetailPresenter> mPresenterProvider) {
    return new CustomerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched, so the
    // shared base-class injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
