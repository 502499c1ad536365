/*
 * Produces CustomerManagementPresenter objects. Each one is constructed with the model and view
 * from their providers, and its @Inject fields are then filled through the stored MembersInjector.
 * The static create() and the constructor build the same factory.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerManagementPresenter_Factory
    implements Factory<CustomerManagementPresenter> {
  /**
   * Held for the factory's lifetime and applied to every presenter that get() makes.
   */
  private final MembersInjector<CustomerManagementPresenter>
      customerManagementPresenterMembersInjector;

  private final Provider<CustomerManagementContract.Model> modelProvider;

  private final Provider<CustomerManagementContract.View> rootViewProvider;

  public CustomerManagementPresenter_Factory(
      MembersInjector<CustomerManagementPresenter> customerManagementPresenterMembersInjector,
      Provider<CustomerManagementContract.Model> modelProvider,
      Provider<CustomerManagementContract.View> rootViewProvider) {
    // Each assert does nothing unless assertions are enabled; when they are, a null argument
    // throws AssertionError here.
    assert customerManagementPresenterMembersInjector != null;
    this.customerManagementPresenterMembersInjector = customerManagementPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CustomerManagementPresenter get() {
    // The returned object is the one just constructed, after injectMembers has set its fields. A
    // throwing provider stops the build before any presenter is returned.
    return MembersInjectors.injectMembers(
        customerManagementPresenterMembersInjector,
        new CustomerManagementPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<CustomerManagementPresenter> create(
      MembersInjector<CustomerManagementPresenter> customerManagementPresenterMembersInjector,
      Provider<CustomerManagementContract.Model> modelProvider,
      Provider<CustomerManagementContract.View> rootViewProvider) {
    return new CustomerManagementPresenter_Factory(
        customerManagementPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
