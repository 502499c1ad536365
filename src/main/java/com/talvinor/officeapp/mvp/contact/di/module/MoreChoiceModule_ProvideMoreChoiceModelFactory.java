/*
 * Adapts MoreChoiceModule's model binding to a Provider. Each get() fetches a MoreChoiceModel from
 * the underlying provider and returns it, through the module method, as the contract Model.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;
import com.talvinor.officeapp.mvp.contact.model.MoreChoiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreChoiceModule_ProvideMoreChoiceModelFactory
    implements Factory<MoreChoiceContract.Model> {
  private final MoreChoiceModule module;

  private final Provider<MoreChoiceModel> modelProvider;

  public MoreChoiceModule_ProvideMoreChoiceModelFactory(
      MoreChoiceModule module, Provider<MoreChoiceModel> modelProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null module or provider
    // fails later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoreChoiceContract.Model get() {
    // Nothing is cached here, so each call returns whatever modelProvider gives, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMoreChoiceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreChoiceContract.Model> create(
      MoreChoiceModule module, Provider<MoreChoiceModel> modelProvider) {
    return new MoreChoiceModule_ProvideMoreChoiceModelFactory(module, modelProvider);
  }

  /** Proxies {@link MoreChoiceModule#provideMoreChoiceModel(MoreChoiceModel)}. */
  public static MoreChoiceContract.Model proxyProvideMoreChoiceModel(
      MoreChoiceModule instance, MoreChoiceModel model) {
    return instance.provideMoreChoiceModel(model);
  }
}
