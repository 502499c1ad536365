/*
 * A Dagger factory that hands out the view held by an ApproveDetailModule and rejects a null view
 * with NullPointerException.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ApproveDetailModule_ProvideApproveDetailViewFactory implements Factory<ApproveDetailContract.View> {
  private final ApproveDetailModule module;

  public ApproveDetailModule_ProvideApproveDetailViewFactory(ApproveDetailModule module) {
    // This assert has no effect unless assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApproveDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideApproveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApproveDetailContract.View> create(ApproveDetailModule module) {
    return new ApproveDetailModule_ProvideApproveDetailViewFactory(module);
  }

  /** Proxies {@link ApproveDetailModule#provideApproveDetailView()}. */
  public static ApproveDetailContract.View proxyProvideApproveDetailView(ApproveDetailModule instance) {
    // Returns the module's view without the null check that get applies.
    return instance.provideApproveDetailView();
  }
}
