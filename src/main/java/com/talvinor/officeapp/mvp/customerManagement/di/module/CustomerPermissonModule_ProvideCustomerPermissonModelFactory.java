/*
 * Builds CustomerPermissonContract.Model for Dagger by fetching a CustomerPermissonModel from
 * modelProvider and passing it through the module's provide method. The module and provider are
 * fixed at construction, and each get() repeats the fetch.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerPermissonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerPermissonModule_ProvideCustomerPermissonModelFactory implements Factory<CustomerPermissonContract.Model> {
  private final CustomerPermissonModule module;

  private final Provider<CustomerPermissonModel> modelProvider;

  public CustomerPermissonModule_ProvideCustomerPermissonModelFactory(CustomerPermissonModule module,
      Provider<CustomerPermissonModel> modelProvider) {
    // These asserts work only with assertions on; otherwise nulls pass through until get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerPermissonContract.Model get() {
    // Queries modelProvider on every call; if the module returns null, this throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideCustomerPermissonModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerPermissonContract.Model> create(CustomerPermissonModule module,
      Provider<CustomerPermissonModel> modelProvider) {
    return new CustomerPermissonModule_ProvideCustomerPermissonModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and the null check, calling the module with the supplied model.
   */
  public static CustomerPermissonContract.Model proxyProvideCustomerPermissonModel(CustomerPermissonModule instance, CustomerPermissonModel model) {
    return instance.provideCustomerPermissonModel(model);
  }
}
