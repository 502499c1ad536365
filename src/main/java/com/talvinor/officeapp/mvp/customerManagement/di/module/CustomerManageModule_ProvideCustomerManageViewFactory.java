/*
 * Supplies CustomerManageContract.View to Dagger by returning the view stored in the module.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerManageModule_ProvideCustomerManageViewFactory implements Factory<CustomerManageContract.View> {
  private final CustomerManageModule module;

  public CustomerManageModule_ProvideCustomerManageViewFactory(CustomerManageModule module) {
    // Active only with assertions enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerManageContract.View get() {
    // Throws a NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideCustomerManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerManageContract.View> create(CustomerManageModule module) {
    return new CustomerManageModule_ProvideCustomerManageViewFactory(module);
  }

  /**
   * Returns the module's view directly, without a null check.
   */
  public static CustomerManageContract.View proxyProvideCustomerManageView(CustomerManageModule instance) {
    return instance.provideCustomerManageView();
  }
}
