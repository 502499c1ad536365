/*
 * Dagger factory for VoteContract.Model. Each get() takes a VoteModel from the provider, passes it
 * through VoteModule.provideVoteModel and rejects a null result with a NullPointerException.
 * create builds the factory from the module and provider. The static proxy calls the same module
 * method directly, for callers that already hold a VoteModel, and skips the null check.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteContract;
import com.talvinor.officeapp.mvp.vote.model.VoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoteModule_ProvideVoteModelFactory implements Factory<VoteContract.Model> {
  private final VoteModule module;

  private final Provider<VoteModel> modelProvider;

  public VoteModule_ProvideVoteModelFactory(
      VoteModule module,
      Provider<VoteModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VoteContract.Model get() {
    return
        Preconditions.checkNotNull(
            module.provideVoteModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteContract.Model> create(
      VoteModule module,
      Provider<VoteModel> modelProvider) {
    return new VoteModule_ProvideVoteModelFactory(module, modelProvider);
  }

  /** Proxies {@link VoteModule#provideVoteModel(VoteModel)}. */
  public static VoteContract.Model proxyProvideVoteModel(
      VoteModule instance,
      VoteModel model) {
    return instance.provideVoteModel(model);
  }
}
