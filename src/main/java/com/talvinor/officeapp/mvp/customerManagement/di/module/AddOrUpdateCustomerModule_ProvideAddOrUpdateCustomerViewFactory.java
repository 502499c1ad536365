/*
 * Supplies AddOrUpdateCustomerContract.View to Dagger by reading back the view stored in the
 * module; the factory keeps only the module.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerViewFactory implements Factory<AddOrUpdateCustomerContract.View> {
  private final AddOrUpdateCustomerModule module;

  public AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerViewFactory(AddOrUpdateCustomerModule module) {
    // Enforced only when assertions are enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AddOrUpdateCustomerContract.View get() {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideAddOrUpdateCustomerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddOrUpdateCustomerContract.View> create(AddOrUpdateCustomerModule module) {
    return new AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerViewFactory(module);
  }

  /**
   * Performs the same lookup as get() but returns a null view unchecked.
   */
  public static AddOrUpdateCustomerContract.View proxyProvideAddOrUpdateCustomerView(AddOrUpdateCustomerModule instance) {
    return instance.provideAddOrUpdateCustomerView();
  }
}
