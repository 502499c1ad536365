/*
 * Builds CustomerDetailContract.Model for Dagger: get() obtains a CustomerDetailModel from
 * modelProvider and returns it through the module's provide method. Both collaborators are fixed
 * at construction.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerDetailModule_ProvideCustomerDetailModelFactory implements Factory<CustomerDetailContract.Model> {
  private final CustomerDetailModule module;

  private final Provider<CustomerDetailModel> modelProvider;

  public CustomerDetailModule_ProvideCustomerDetailModelFactory(CustomerDetailModule module,
      Provider<CustomerDetailModel> modelProvider) {
    // Checked only with assertions enabled; otherwise a null fails at the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerDetailContract.Model get() {
    // Queries modelProvider on every call, and throws a NullPointerException with this message if
    // the result is null.
    return Preconditions.checkNotNull(
        module.provideCustomerDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerDetailContract.Model> create(CustomerDetailModule module,
      Provider<CustomerDetailModel> modelProvider) {
    return new CustomerDetailModule_ProvideCustomerDetailModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly with the given model, skipping the null check.
   */
  public static CustomerDetailContract.Model proxyProvideCustomerDetailModel(CustomerDetailModule instance, CustomerDetailModel model) {
    return instance.provideCustomerDetailModel(model);
  }
}
