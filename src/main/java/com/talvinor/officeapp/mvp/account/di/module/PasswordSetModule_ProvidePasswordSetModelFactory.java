/*
 * Adapts PasswordSetModule's model binding to a Factory. Each get() obtains a PasswordSetModel
 * from the provider, routes it through the module's provide method, and refuses a null result.
 * create() assembles the factory from its two inputs, while the static proxy calls the module
 * method directly with a model the caller already holds.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;
import com.talvinor.officeapp.mvp.account.model.PasswordSetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordSetModule_ProvidePasswordSetModelFactory
    implements Factory<PasswordSetContract.Model> {
  private final PasswordSetModule module;

  private final Provider<PasswordSetModel> modelProvider;

  public PasswordSetModule_ProvidePasswordSetModelFactory(
      PasswordSetModule module, Provider<PasswordSetModel> modelProvider) {
    // These checks apply only when the JVM runs with assertions; otherwise nulls are kept and
    // cause an exception on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordSetContract.Model get() {
    // The provider is consulted on each call; whether the same model comes back depends on that
    // provider, not on this class.
    return Preconditions.checkNotNull(
        module.providePasswordSetModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordSetContract.Model> create(
      PasswordSetModule module, Provider<PasswordSetModel> modelProvider) {
    return new PasswordSetModule_ProvidePasswordSetModelFactory(module, modelProvider);
  }

  /** Proxies {@link PasswordSetModule#providePasswordSetModel(PasswordSetModel)}. */
  public static PasswordSetContract.Model proxyProvidePasswordSetModel(
      PasswordSetModule instance, PasswordSetModel model) {
    return instance.providePasswordSetModel(model);
  }
}
