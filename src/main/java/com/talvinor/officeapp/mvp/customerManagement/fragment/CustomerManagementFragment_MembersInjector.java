/*
 * Dagger members injector for the fragment: it holds a presenter provider and, on injectMembers,
 * passes the fragment and provider to the base fragment's injector.
 */
package com.talvinor.officeapp.mvp.customerManagement.fragment;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerManagementFragment_MembersInjector implements MembersInjector<CustomerManagementFragment> {
  private final Provider<CustomerManagementPresenter> mPresenterProvider;

  public CustomerManagementFragment_MembersInjector(
      Provider<CustomerManagementPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerManagementFragment> create(
      Provider<CustomerManagementPresenter> mPresenterProvider) {
    return new CustomerManagementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerManagementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over rather than a presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
