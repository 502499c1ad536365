/*
 * Builds BatchAddCustomerContract.Model for Dagger by fetching a BatchAddCustomerModel from
 * modelProvider and handing it to the module's provide method. The module and provider are set
 * once at construction, and every get() repeats the lookup.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.model.BatchAddCustomerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatchAddCustomerModule_ProvideBatchAddCustomerModelFactory implements Factory<BatchAddCustomerContract.Model> {
  private final BatchAddCustomerModule module;

  private final Provider<BatchAddCustomerModel> modelProvider;

  public BatchAddCustomerModule_ProvideBatchAddCustomerModelFactory(BatchAddCustomerModule module,
      Provider<BatchAddCustomerModel> modelProvider) {
    // These checks work only when assertions are on; otherwise nulls slip through until get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BatchAddCustomerContract.Model get() {
    // Fetches from modelProvider each time; if the module returns null, this throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideBatchAddCustomerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchAddCustomerContract.Model> create(BatchAddCustomerModule module,
      Provider<BatchAddCustomerModel> modelProvider) {
    return new BatchAddCustomerModule_ProvideBatchAddCustomerModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and the null check, calling the module with the model given.
   */
  public static BatchAddCustomerContract.Model proxyProvideBatchAddCustomerModel(BatchAddCustomerModule instance, BatchAddCustomerModel model) {
    return instance.provideBatchAddCustomerModel(model);
  }
}
