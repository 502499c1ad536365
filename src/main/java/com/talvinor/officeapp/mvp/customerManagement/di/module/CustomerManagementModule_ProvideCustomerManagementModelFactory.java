/*
 * Builds CustomerManagementContract.Model for Dagger: get() pulls a CustomerManagementModel from
 * modelProvider and returns it through the module's provide method. The module and the provider
 * are fixed when the factory is constructed, directly or via create().
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManagementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerManagementModule_ProvideCustomerManagementModelFactory implements Factory<CustomerManagementContract.Model> {
  private final CustomerManagementModule module;

  private final Provider<CustomerManagementModel> modelProvider;

  public CustomerManagementModule_ProvideCustomerManagementModelFactory(
      CustomerManagementModule module, Provider<CustomerManagementModel> modelProvider) {
    // These checks run only with assertions enabled; otherwise a null is stored and fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerManagementContract.Model get() {
    // Asks modelProvider again on every call, then throws a NullPointerException with this message
    // if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCustomerManagementModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerManagementContract.Model> create(
      CustomerManagementModule module, Provider<CustomerManagementModel> modelProvider) {
    return new CustomerManagementModule_ProvideCustomerManagementModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly with the given model, skipping the null check.
   */
  public static CustomerManagementContract.Model proxyProvideCustomerManagementModel(CustomerManagementModule instance, CustomerManagementModel model) {
    return instance.provideCustomerManagementModel(model);
  }
}
