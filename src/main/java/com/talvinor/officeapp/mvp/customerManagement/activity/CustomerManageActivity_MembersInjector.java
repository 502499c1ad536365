/*
 * Supplies CustomerManageActivity with its presenter. The injector holds a provider of
 * CustomerManagePresenter and, on injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field declared in the
 * base activity.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerManageActivity_MembersInjector
    implements MembersInjector<CustomerManageActivity> {
  private final Provider<CustomerManagePresenter> mPresenterProvider;

  public CustomerManageActivity_MembersInjector(
      Provider<CustomerManagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerManageActivity> create(
      Provider<CustomerManagePresenter> mPresenterProvider) {
    return new CustomerManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerManageActivity instance) {
    // A null activity fails fast with a NullPointerException, so the base-class injector is only
    // called with a real instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
