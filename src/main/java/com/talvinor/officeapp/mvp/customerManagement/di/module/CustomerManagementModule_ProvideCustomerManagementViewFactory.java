/*
 * Supplies CustomerManagementContract.View to Dagger by reading back the view stored in the
 * module; the factory holds nothing but that module.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerManagementModule_ProvideCustomerManagementViewFactory implements Factory<CustomerManagementContract.View> {
  private final CustomerManagementModule module;

  public CustomerManagementModule_ProvideCustomerManagementViewFactory(
      CustomerManagementModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerManagementContract.View get() {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideCustomerManagementView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerManagementContract.View> create(
      CustomerManagementModule module) {
    return new CustomerManagementModule_ProvideCustomerManagementViewFactory(module);
  }

  /**
   * Performs the same lookup as get() but returns a null view unchecked.
   */
  public static CustomerManagementContract.View proxyProvideCustomerManagementView(CustomerManagementModule instance) {
    return instance.provideCustomerManagementView();
  }
}
