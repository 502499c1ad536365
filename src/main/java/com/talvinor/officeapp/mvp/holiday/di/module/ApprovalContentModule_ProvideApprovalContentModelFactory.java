/*
 * A Dagger factory that builds ApprovalContentContract.Model by taking an ApprovalContentModel
 * from modelProvider and passing it through the module's provide method. Every get repeats that
 * work, so any caching has to come from a wrapper such as DoubleCheck in a component.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApprovalContentModule_ProvideApprovalContentModelFactory implements Factory<ApprovalContentContract.Model> {
  private final ApprovalContentModule module;

  private final Provider<ApprovalContentModel> modelProvider;

  public ApprovalContentModule_ProvideApprovalContentModelFactory(
      ApprovalContentModule module, Provider<ApprovalContentModel> modelProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // only fails when get is called.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApprovalContentContract.Model get() {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApprovalContentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApprovalContentContract.Model> create(
      ApprovalContentModule module, Provider<ApprovalContentModel> modelProvider) {
    return new ApprovalContentModule_ProvideApprovalContentModelFactory(module, modelProvider);
  }

  /** Proxies {@link ApprovalContentModule#provideApprovalContentModel(ApprovalContentModel)}. */
  public static ApprovalContentContract.Model proxyProvideApprovalContentModel(
      ApprovalContentModule instance, ApprovalContentModel model) {
    // Unlike get, this calls the module directly and applies no null check to the result.
    return instance.provideApprovalContentModel(model);
  }
}
