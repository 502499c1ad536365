/*
 * Dagger factory for VoteParticularContract.Model. Each get() asks the provider for a
 * VoteParticularModel, hands it to VoteParticularModule.provideVoteParticularModel and checks that
 * the result isn't null. create wraps the module and provider into a new factory. The static proxy
 * calls the module method with a model the caller supplies and performs no null check.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;
import com.talvinor.officeapp.mvp.vote.model.VoteParticularModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoteParticularModule_ProvideVoteParticularModelFactory implements Factory<VoteParticularContract.Model> {
  private final VoteParticularModule module;

  private final Provider<VoteParticularModel> modelProvider;

  public VoteParticularModule_ProvideVoteParticularModelFactory(
      VoteParticularModule module,
      Provider<VoteParticularModel> modelProvider) {
    // The null checks hold only with assertions enabled; without them a null module or provider is
    // kept and get() throws on first use.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * A new model is requested from the provider on every call; any reuse depends on how that
   * provider is scoped.
   */
  @Override
  public VoteParticularContract.Model get() {
    return
        Preconditions.checkNotNull(
            module.provideVoteParticularModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteParticularContract.Model> create(
      VoteParticularModule module,
      Provider<VoteParticularModel> modelProvider) {
    return new VoteParticularModule_ProvideVoteParticularModelFactory(module, modelProvider);
  }

  /** Proxies {@link VoteParticularModule#provideVoteParticularModel(VoteParticularModel)}. */
  public static VoteParticularContract.Model proxyProvideVoteParticularModel(
      VoteParticularModule instance,
      VoteParticularModel model) {
    return instance.provideVoteParticularModel(model);
  }
}
