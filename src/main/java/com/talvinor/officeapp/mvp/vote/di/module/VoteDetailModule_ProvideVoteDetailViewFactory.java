/*
 * Provider that returns the view held by a VoteDetailModule, rejecting null.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoteDetailModule_ProvideVoteDetailViewFactory
    implements Factory<VoteDetailContract.View> {
  private final VoteDetailModule module;

  public VoteDetailModule_ProvideVoteDetailViewFactory(VoteDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VoteDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideVoteDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteDetailContract.View> create(VoteDetailModule module) {
    return new VoteDetailModule_ProvideVoteDetailViewFactory(module);
  }

  /**
   * Proxies {@link VoteDetailModule#provideVoteDetailView()}.
   */
  public static VoteDetailContract.View proxyProvideVoteDetailView(VoteDetailModule instance) {
    // Calls the module directly and skips the null check.
    return instance.provideVoteDetailView();
  }
}
