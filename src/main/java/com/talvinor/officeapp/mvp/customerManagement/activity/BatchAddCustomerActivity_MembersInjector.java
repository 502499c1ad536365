/*
 * Supplies the activity's presenter through Dagger's MembersInjector contract. The constructor
 * keeps the presenter provider, and create wraps it in a new injector. injectMembers throws
 * NullPointerException for a null activity, then hands the activity and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.BatchAddCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchAddCustomerActivity_MembersInjector
    implements MembersInjector<BatchAddCustomerActivity> {
  private final Provider<BatchAddCustomerPresenter> mPresenterProvider;

  public BatchAddCustomerActivity_MembersInjector(
      Provider<BatchAddCustomerPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BatchAddCustomerActivity> create(
      Provider<BatchAddCustomerPresenter> mPresenterProvider) {
    return new BatchAddCustomerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BatchAddCustomerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
