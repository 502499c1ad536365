/*
 * Adapts LoginTypeModule's model binding to a Factory. get() fetches a LoginTypeModel from the
 * provider, hands it to the module's provide method, and throws if the result is null. create()
 * wires a module and provider together, and the static proxy invokes the module method with a
 * model the caller already has.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;
import com.talvinor.officeapp.mvp.account.model.LoginTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginTypeModule_ProvideLoginTypeModelFactory
    implements Factory<LoginTypeContract.Model> {
  private final LoginTypeModule module;

  private final Provider<LoginTypeModel> modelProvider;

  public LoginTypeModule_ProvideLoginTypeModelFactory(
      LoginTypeModule module, Provider<LoginTypeModel> modelProvider) {
    // Active only with assertions enabled; without them a null argument is stored and only fails
    // when get() runs.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginTypeContract.Model get() {
    // A fresh request to the provider is made on every get(); this class keeps no instance of its
    // own.
    return Preconditions.checkNotNull(
        module.provideLoginTypeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginTypeContract.Model> create(
      LoginTypeModule module, Provider<LoginTypeModel> modelProvider) {
    return new LoginTypeModule_ProvideLoginTypeModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginTypeModule#provideLoginTypeModel(LoginTypeModel)}. */
  public static LoginTypeContract.Model proxyProvideLoginTypeModel(
      LoginTypeModule instance, LoginTypeModel model) {
    return instance.provideLoginTypeModel(model);
  }
}
