/*
 * Provider that obtains a VoteDetailModel from modelProvider and returns it as
 * VoteDetailContract.Model through VoteDetailModule.provideVoteDetailModel.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;
import com.talvinor.officeapp.mvp.vote.model.VoteDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoteDetailModule_ProvideVoteDetailModelFactory
    implements Factory<VoteDetailContract.Model> {
  private final VoteDetailModule module;

  /**
   * Source of the concrete model. This factory does no caching of its own.
   */
  private final Provider<VoteDetailModel> modelProvider;

  public VoteDetailModule_ProvideVoteDetailModelFactory(
      VoteDetailModule module, Provider<VoteDetailModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VoteDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideVoteDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteDetailContract.Model> create(
      VoteDetailModule module, Provider<VoteDetailModel> modelProvider) {
    return new VoteDetailModule_ProvideVoteDetailModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link VoteDetailModule#provideVoteDetailModel(VoteDetailModel)}.
   */
  public static VoteDetailContract.Model proxyProvideVoteDetailModel(
      VoteDetailModule instance, VoteDetailModel model) {
    // Direct module call with a caller-supplied model, without the null check.
    return instance.provideVoteDetailModel(model);
  }
}
