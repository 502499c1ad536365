/*
 * Supplies the DynamicApprovalContract.View held by a DynamicApprovalModule to the dependency
 * graph. create wraps a module in this factory, and each get call asks that module for its view
 * and rejects a null result.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicApprovalModule_ProvideDynamicApprovalViewFactory implements Factory<DynamicApprovalContract.View> {
  private final DynamicApprovalModule module;

  public DynamicApprovalModule_ProvideDynamicApprovalViewFactory(DynamicApprovalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicApprovalContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException with the message below when
    // provideDynamicApprovalView returns null, so get never returns null.
    return Preconditions.checkNotNull(
        module.provideDynamicApprovalView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicApprovalContract.View> create(DynamicApprovalModule module) {
    return new DynamicApprovalModule_ProvideDynamicApprovalViewFactory(module);
  }

  /** Proxies {@link DynamicApprovalModule#provideDynamicApprovalView()}. */
  public static DynamicApprovalContract.View proxyProvideDynamicApprovalView(
      DynamicApprovalModule instance) {
    // Unlike get, this static path returns the module's value without a null check.
    return instance.provideDynamicApprovalView();
  }
}
