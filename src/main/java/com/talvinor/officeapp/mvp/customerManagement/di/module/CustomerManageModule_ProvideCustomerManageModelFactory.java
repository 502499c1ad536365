/*
 * Builds CustomerManageContract.Model for Dagger by taking a CustomerManageModel from
 * modelProvider and returning it through the module. Both the module and the provider are set at
 * construction, and each get() repeats the lookup.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerManageModule_ProvideCustomerManageModelFactory implements Factory<CustomerManageContract.Model> {
  private final CustomerManageModule module;

  private final Provider<CustomerManageModel> modelProvider;

  public CustomerManageModule_ProvideCustomerManageModelFactory(CustomerManageModule module,
      Provider<CustomerManageModel> modelProvider) {
    // These asserts are effective only with assertions enabled; nulls otherwise fail later, in
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerManageContract.Model get() {
    // Calls modelProvider each time; a null result from the module throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideCustomerManageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerManageContract.Model> create(CustomerManageModule module,
      Provider<CustomerManageModel> modelProvider) {
    return new CustomerManageModule_ProvideCustomerManageModelFactory(module, modelProvider);
  }

  /**
   * Invokes the module directly with a supplied model, without the null check.
   */
  public static CustomerManageContract.Model proxyProvideCustomerManageModel(CustomerManageModule instance, CustomerManageModel model) {
    return instance.provideCustomerManageModel(model);
  }
}
