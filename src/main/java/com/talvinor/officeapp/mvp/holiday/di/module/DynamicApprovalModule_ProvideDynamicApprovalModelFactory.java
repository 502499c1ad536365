/*
 * A Dagger factory for DynamicApprovalContract.Model. Every get draws a DynamicApprovalModel from
 * modelProvider, passes it through the module's provide method, and throws NullPointerException on
 * a null result, so any reuse of one instance must come from a wrapper such as DoubleCheck.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;
import com.talvinor.officeapp.mvp.holiday.model.DynamicApprovalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DynamicApprovalModule_ProvideDynamicApprovalModelFactory implements Factory<DynamicApprovalContract.Model> {
  private final DynamicApprovalModule module;

  private final Provider<DynamicApprovalModel> modelProvider;

  public DynamicApprovalModule_ProvideDynamicApprovalModelFactory(
      DynamicApprovalModule module, Provider<DynamicApprovalModel> modelProvider) {
    // The asserts only run with assertions enabled; otherwise a null argument is kept and fails on
    // the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicApprovalContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideDynamicApprovalModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point that generated components use instead of the constructor.
   */
  public static Factory<DynamicApprovalContract.Model> create(
      DynamicApprovalModule module, Provider<DynamicApprovalModel> modelProvider) {
    return new DynamicApprovalModule_ProvideDynamicApprovalModelFactory(module, modelProvider);
  }

  /** Proxies {@link DynamicApprovalModule#provideDynamicApprovalModel(DynamicApprovalModel)}. */
  public static DynamicApprovalContract.Model proxyProvideDynamicApprovalModel(
      DynamicApprovalModule instance, DynamicApprovalModel model) {
    // Skips the null check that get applies to the module's result.
    return instance.provideDynamicApprovalModel(model);
  }
}
