/*
 * Supplies CustomerDetailContract.View to Dagger by reading the view that the module holds.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerDetailModule_ProvideCustomerDetailViewFactory implements Factory<CustomerDetailContract.View> {
  private final CustomerDetailModule module;

  public CustomerDetailModule_ProvideCustomerDetailViewFactory(CustomerDetailModule module) {
    // Enforced only with assertions on; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerDetailContract.View get() {
    // Throws a NullPointerException with this message if the module's view is null.
    return Preconditions.checkNotNull(
        module.provideCustomerDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerDetailContract.View> create(CustomerDetailModule module) {
    return new CustomerDetailModule_ProvideCustomerDetailViewFactory(module);
  }

  /**
   * Returns the module's view with no null check.
   */
  public static CustomerDetailContract.View proxyProvideCustomerDetailView(CustomerDetailModule instance) {
    return instance.provideCustomerDetailView();
  }
}
