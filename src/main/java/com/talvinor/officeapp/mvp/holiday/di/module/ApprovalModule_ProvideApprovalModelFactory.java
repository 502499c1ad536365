/*
 * A Dagger factory for ApprovalContract.Model. On each get it takes a fresh value from
 * modelProvider, passes it through the module's provide method, and throws NullPointerException if
 * the result is null.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApprovalModule_ProvideApprovalModelFactory implements Factory<ApprovalContract.Model> {
  private final ApprovalModule module;

  private final Provider<ApprovalModel> modelProvider;

  public ApprovalModule_ProvideApprovalModelFactory(
      ApprovalModule module, Provider<ApprovalModel> modelProvider) {
    // These null checks only apply with assertions enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApprovalContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideApprovalModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point that generated components use in place of the constructor.
   */
  public static Factory<ApprovalContract.Model> create(
      ApprovalModule module, Provider<ApprovalModel> modelProvider) {
    return new ApprovalModule_ProvideApprovalModelFactory(module, modelProvider);
  }

  /** Proxies {@link ApprovalModule#provideApprovalModel(ApprovalModel)}. */
  public static ApprovalContract.Model proxyProvideApprovalModel(
      ApprovalModule instance, ApprovalModel model) {
    // Bypasses the null check that get performs.
    return instance.provideApprovalModel(model);
  }
}
