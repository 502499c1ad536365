/*
 * A Dagger factory that returns the view stored in an ApprovalModule and throws
 * NullPointerException if that view is null.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ApprovalModule_ProvideApprovalViewFactory implements Factory<ApprovalContract.View> {
  private final ApprovalModule module;

  public ApprovalModule_ProvideApprovalViewFactory(ApprovalModule module) {
    // This check only runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApprovalContract.View get() {
    return Preconditions.checkNotNull(
        module.provideApprovalView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApprovalContract.View> create(ApprovalModule module) {
    return new ApprovalModule_ProvideApprovalViewFactory(module);
  }

  /** Proxies {@link ApprovalModule#provideApprovalView()}. */
  public static ApprovalContract.View proxyProvideApprovalView(ApprovalModule instance) {
    // This path returns the view without any null check.
    return instance.provideApprovalView();
  }
}
