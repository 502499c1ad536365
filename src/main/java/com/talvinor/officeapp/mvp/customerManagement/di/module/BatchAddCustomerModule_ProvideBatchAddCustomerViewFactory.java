/*
 * Supplies BatchAddCustomerContract.View to Dagger by returning the view held in the module it was
 * built with.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatchAddCustomerModule_ProvideBatchAddCustomerViewFactory implements Factory<BatchAddCustomerContract.View> {
  private final BatchAddCustomerModule module;

  public BatchAddCustomerModule_ProvideBatchAddCustomerViewFactory(BatchAddCustomerModule module) {
    // Runs only with assertions enabled, so a null module otherwise surfaces in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BatchAddCustomerContract.View get() {
    // A module built with a null view makes this throw a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(
        module.provideBatchAddCustomerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchAddCustomerContract.View> create(BatchAddCustomerModule module) {
    return new BatchAddCustomerModule_ProvideBatchAddCustomerViewFactory(module);
  }

  /**
   * Returns the module's view directly, with no null check.
   */
  public static BatchAddCustomerContract.View proxyProvideBatchAddCustomerView(BatchAddCustomerModule instance) {
    return instance.provideBatchAddCustomerView();
  }
}
