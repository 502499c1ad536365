/*
 * Adapts ForgetPwdModule's model binding to a Factory. Each get() pulls a ForgetPwdModel from the
 * supplied Provider, passes it through the module's provide method, and rejects a null result.
 * create() builds an instance from a module and provider, while the static proxy calls the module
 * method directly with a model already in hand.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;
import com.talvinor.officeapp.mvp.account.model.ForgetPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPwdModule_ProvideForgetPwdModelFactory implements Factory<ForgetPwdContract.Model> {
  private final ForgetPwdModule module;

  private final Provider<ForgetPwdModel> modelProvider;

  public ForgetPwdModule_ProvideForgetPwdModelFactory(
      ForgetPwdModule module, Provider<ForgetPwdModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPwdContract.Model get() {
    // The provider is asked for a model on every call, so any reuse of one instance comes from the
    // provider or the component scope, not from this class.
    return Preconditions.checkNotNull(
        module.provideForgetPwdModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPwdContract.Model> create(
      ForgetPwdModule module, Provider<ForgetPwdModel> modelProvider) {
    return new ForgetPwdModule_ProvideForgetPwdModelFactory(module, modelProvider);
  }

  /** Proxies {@link ForgetPwdModule#provideForgetPwdModel(ForgetPwdModel)}. */
  public static ForgetPwdContract.Model proxyProvideForgetPwdModel(
      ForgetPwdModule instance, ForgetPwdModel model) {
    return instance.provideForgetPwdModel(model);
  }
}
