/*
 * Supplies CustomerPermissonContract.View to Dagger by returning the view held in the module it
 * was built with.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerPermissonModule_ProvideCustomerPermissonViewFactory implements Factory<CustomerPermissonContract.View> {
  private final CustomerPermissonModule module;

  public CustomerPermissonModule_ProvideCustomerPermissonViewFactory(CustomerPermissonModule module) {
    // Enforced only with assertions enabled, so a null module otherwise surfaces in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerPermissonContract.View get() {
    // A module built with a null view makes this throw a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(
        module.provideCustomerPermissonView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerPermissonContract.View> create(CustomerPermissonModule module) {
    return new CustomerPermissonModule_ProvideCustomerPermissonViewFactory(module);
  }

  /**
   * Returns the module's view directly, without the null check.
   */
  public static CustomerPermissonContract.View proxyProvideCustomerPermissonView(CustomerPermissonModule instance) {
    return instance.provideCustomerPermissonView();
  }
}
