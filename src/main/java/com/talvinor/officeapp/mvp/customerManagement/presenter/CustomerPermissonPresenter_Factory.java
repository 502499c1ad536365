/*
 * Builds CustomerPermissonPresenter instances. get pulls a model and a view from their providers,
 * constructs the presenter with them, and then runs the members injector to fill its remaining
 * fields. That order is required because those fields are written only after construction. Every
 * call to get returns a new presenter.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerPermissonPresenter_Factory implements Factory<CustomerPermissonPresenter> {
  private final MembersInjector<CustomerPermissonPresenter> customerPermissonPresenterMembersInjector;

  private final Provider<CustomerPermissonContract.Model> modelProvider;

  private final Provider<CustomerPermissonContract.View> rootViewProvider;

  public CustomerPermissonPresenter_Factory(
      MembersInjector<CustomerPermissonPresenter> customerPermissonPresenterMembersInjector,
      Provider<CustomerPermissonContract.Model> modelProvider,
      Provider<CustomerPermissonContract.View> rootViewProvider) {
    // These checks run only with assertions enabled. Otherwise a null argument surfaces later as a
    // NullPointerException inside get.
    assert customerPermissonPresenterMembersInjector != null;
    this.customerPermissonPresenterMembersInjector = customerPermissonPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CustomerPermissonPresenter get() {
    // MembersInjectors.injectMembers returns the same presenter it injected, so the caller
    // receives a fully populated object.
    return MembersInjectors.injectMembers(
        customerPermissonPresenterMembersInjector,
        new CustomerPermissonPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * A static alternative to the constructor, taking the same three arguments in the same order.
   */
  public static Factory<CustomerPermissonPresenter> create(
      MembersInjector<CustomerPermissonPresenter> customerPermissonPresenterMembersInjector,
      Provider<CustomerPermissonContract.Model> modelProvider,
      Provider<CustomerPermissonContract.View> rootViewProvider) {
    return new CustomerPermissonPresenter_Factory(
        customerPermissonPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
