/*
 * Provider that returns the view stored in a VoteListModule, refusing null.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoteListModule_ProvideVoteListViewFactory
    implements Factory<VoteListContract.View> {
  private final VoteListModule module;

  public VoteListModule_ProvideVoteListViewFactory(VoteListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VoteListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideVoteListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteListContract.View> create(VoteListModule module) {
    return new VoteListModule_ProvideVoteListViewFactory(module);
  }

  /**
   * Proxies {@link VoteListModule#provideVoteListView()}.
   */
  public static VoteListContract.View proxyProvideVoteListView(VoteListModule instance) {
    // Calls the module directly and skips the null check.
    return instance.provideVoteListView();
  }
}
