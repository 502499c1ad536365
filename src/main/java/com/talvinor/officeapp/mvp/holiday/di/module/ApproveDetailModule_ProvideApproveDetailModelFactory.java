/*
 * A Dagger factory for ApproveDetailContract.Model. Each get pulls an ApproveDetailModel from
 * modelProvider, hands it to the module's provide method, and turns a null result into a
 * NullPointerException carrying the message below.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;
import com.talvinor.officeapp.mvp.holiday.model.ApproveDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApproveDetailModule_ProvideApproveDetailModelFactory implements Factory<ApproveDetailContract.Model> {
  private final ApproveDetailModule module;

  private final Provider<ApproveDetailModel> modelProvider;

  public ApproveDetailModule_ProvideApproveDetailModelFactory(
      ApproveDetailModule module, Provider<ApproveDetailModel> modelProvider) {
    // These asserts guard against null only when assertions are enabled; without them a null
    // module fails on the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApproveDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideApproveDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Generated components call this static method instead of the constructor.
   */
  public static Factory<ApproveDetailContract.Model> create(
      ApproveDetailModule module, Provider<ApproveDetailModel> modelProvider) {
    return new ApproveDetailModule_ProvideApproveDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link ApproveDetailModule#provideApproveDetailModel(ApproveDetailModel)}. */
  public static ApproveDetailContract.Model proxyProvideApproveDetailModel(
      ApproveDetailModule instance, ApproveDetailModel model) {
    // Calls the module directly, so a null result passes through unchecked.
    return instance.provideApproveDetailModel(model);
  }
}
