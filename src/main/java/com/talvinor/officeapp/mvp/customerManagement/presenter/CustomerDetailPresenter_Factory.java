/*
 * Builds a CustomerDetailPresenter in two steps: constructor injection of the model and view from
 * their providers, then field injection through the held MembersInjector. Every get() makes a new
 * presenter; any reuse comes from scoping applied outside this factory.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerDetailPresenter_Factory implements Factory<CustomerDetailPresenter> {
  private final MembersInjector<CustomerDetailPresenter> customerDetailPresenterMembersInjector;

  private final Provider<CustomerDetailContract.Model> modelProvider;

  private final Provider<CustomerDetailContract.View> rootViewProvider;

  public CustomerDetailPresenter_Factory(
      MembersInjector<CustomerDetailPresenter> customerDetailPresenterMembersInjector,
      Provider<CustomerDetailContract.Model> modelProvider,
      Provider<CustomerDetailContract.View> rootViewProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument surfaces at the
    // first get().
    assert customerDetailPresenterMembersInjector != null;
    this.customerDetailPresenterMembersInjector = customerDetailPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CustomerDetailPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so callers never see a presenter whose @Inject fields are still unset.
    return MembersInjectors.injectMembers(
        customerDetailPresenterMembersInjector,
        new CustomerDetailPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<CustomerDetailPresenter> create(
      MembersInjector<CustomerDetailPresenter> customerDetailPresenterMembersInjector,
      Provider<CustomerDetailContract.Model> modelProvider,
      Provider<CustomerDetailContract.View> rootViewProvider) {
    return new CustomerDetailPresenter_Factory(
        customerDetailPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
