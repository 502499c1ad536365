/*
 * Provider that obtains a VoteListModel from modelProvider and returns it as
 * VoteListContract.Model through VoteListModule.provideVoteListModel.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;
import com.talvinor.officeapp.mvp.vote.model.VoteListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoteListModule_ProvideVoteListModelFactory
    implements Factory<VoteListContract.Model> {
  private final VoteListModule module;

  /**
   * Supplies the concrete model. No caching happens in this factory.
   */
  private final Provider<VoteListModel> modelProvider;

  public VoteListModule_ProvideVoteListModelFactory(
      VoteListModule module, Provider<VoteListModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VoteListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideVoteListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteListContract.Model> create(
      VoteListModule module, Provider<VoteListModel> modelProvider) {
    return new VoteListModule_ProvideVoteListModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link VoteListModule#provideVoteListModel(VoteListModel)}.
   */
  public static VoteListContract.Model proxyProvideVoteListModel(
      VoteListModule instance, VoteListModel model) {
    // Direct module call with a caller-supplied model, without the null check.
    return instance.provideVoteListModel(model);
  }
}
