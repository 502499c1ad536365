/*
 * A Dagger factory that returns the view held by an ApprovalContentModule and rejects a null view
 * with NullPointerException.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ApprovalContentModule_ProvideApprovalContentViewFactory implements Factory<ApprovalContentContract.View> {
  private final ApprovalContentModule module;

  public ApprovalContentModule_ProvideApprovalContentViewFactory(ApprovalContentModule module) {
    // This only takes effect with assertions enabled; a null module otherwise causes a
    // NullPointerException later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApprovalContentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideApprovalContentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApprovalContentContract.View> create(ApprovalContentModule module) {
    return new ApprovalContentModule_ProvideApprovalContentViewFactory(module);
  }

  /** Proxies {@link ApprovalContentModule#provideApprovalContentView()}. */
  public static ApprovalContentContract.View proxyProvideApprovalContentView(ApprovalContentModule instance) {
    // Returns the module's view as it is, even when it is null.
    return instance.provideApprovalContentView();
  }
}
