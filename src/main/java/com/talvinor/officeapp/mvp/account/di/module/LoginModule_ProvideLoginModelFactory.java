/*
 * Produces the login model on demand: get pulls a LoginModel from the provider, routes it through
 * LoginModule.provideLoginModel and rejects a null result with a NullPointerException. The static
 * proxy makes the same module call directly, with no provider and no null check.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.LoginContract;
import com.talvinor.officeapp.mvp.account.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory
    implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The provider is asked again on every get, so whether the same model comes back depends on
    // that provider, not on this class.
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Model> create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginModule#provideLoginModel(LoginModel)}. */
  public static LoginContract.Model proxyProvideLoginModel(
      LoginModule instance, LoginModel model) {
    return instance.provideLoginModel(model);
  }
}
