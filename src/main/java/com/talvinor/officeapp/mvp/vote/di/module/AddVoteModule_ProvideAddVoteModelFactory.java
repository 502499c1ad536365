/*
 * Provider that turns an AddVoteModel into an AddVoteContract.Model by passing it through
 * AddVoteModule.provideAddVoteModel.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;
import com.talvinor.officeapp.mvp.vote.model.AddVoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddVoteModule_ProvideAddVoteModelFactory
    implements Factory<AddVoteContract.Model> {
  private final AddVoteModule module;

  /**
   * Source of the concrete model. Any caching of the result depends on how this provider is
   * wrapped.
   */
  private final Provider<AddVoteModel> modelProvider;

  public AddVoteModule_ProvideAddVoteModelFactory(
      AddVoteModule module, Provider<AddVoteModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddVoteContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAddVoteModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddVoteContract.Model> create(
      AddVoteModule module, Provider<AddVoteModel> modelProvider) {
    return new AddVoteModule_ProvideAddVoteModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link AddVoteModule#provideAddVoteModel(AddVoteModel)}.
   */
  public static AddVoteContract.Model proxyProvideAddVoteModel(
      AddVoteModule instance, AddVoteModel model) {
    // Calls the module directly with a model the caller supplies, without the null check that
    // get() applies.
    return instance.provideAddVoteModel(model);
  }
}
