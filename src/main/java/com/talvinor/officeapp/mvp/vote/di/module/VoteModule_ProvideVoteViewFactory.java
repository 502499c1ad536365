/*
 * Dagger factory that returns the view held by a VoteModule. get() wraps the module call in
 * Preconditions.checkNotNull, so a module built with a null view fails here with a
 * NullPointerException.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoteModule_ProvideVoteViewFactory implements Factory<VoteContract.View> {
  private final VoteModule module;

  public VoteModule_ProvideVoteViewFactory(VoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VoteContract.View get() {
    return Preconditions.checkNotNull(module.provideVoteView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteContract.View> create(VoteModule module) {
    return new VoteModule_ProvideVoteViewFactory(module);
  }

  /** Proxies {@link VoteModule#provideVoteView()}. */
  public static VoteContract.View proxyProvideVoteView(VoteModule instance) {
    return instance.provideVoteView();
  }
}
