/*
 * Creates CustomerManagePresenter instances for Dagger. get() constructs one from the model and
 * view providers, then applies the held MembersInjector before returning it. Each call yields a
 * distinct presenter unless the caller caches it.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerManagePresenter_Factory implements Factory<CustomerManagePresenter> {
  /**
   * Applied after construction, so the presenter's injected fields are only set once its
   * constructor has finished.
   */
  private final MembersInjector<CustomerManagePresenter> customerManagePresenterMembersInjector;

  private final Provider<CustomerManageContract.Model> modelProvider;

  private final Provider<CustomerManageContract.View> rootViewProvider;

  public CustomerManagePresenter_Factory(
      MembersInjector<CustomerManagePresenter> customerManagePresenterMembersInjector,
      Provider<CustomerManageContract.Model> modelProvider,
      Provider<CustomerManageContract.View> rootViewProvider) {
    // These null checks only take effect when runtime assertions are enabled.
    assert customerManagePresenterMembersInjector != null;
    this.customerManagePresenterMembersInjector = customerManagePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CustomerManagePresenter get() {
    // The model provider is read before the view provider because Java evaluates constructor
    // arguments left to right.
    return MembersInjectors.injectMembers(
        customerManagePresenterMembersInjector,
        new CustomerManagePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<CustomerManagePresenter> create(
      MembersInjector<CustomerManagePresenter> customerManagePresenterMembersInjector,
      Provider<CustomerManageContract.Model> modelProvider,
      Provider<CustomerManageContract.View> rootViewProvider) {
    return new CustomerManagePresenter_Factory(
        customerManagePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
