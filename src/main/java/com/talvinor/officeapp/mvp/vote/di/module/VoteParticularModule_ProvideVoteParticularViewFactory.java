/*
 * Dagger factory that hands out the view stored in a VoteParticularModule. get() rejects a null
 * view with a NullPointerException carrying the @Provides message, while the static proxy returns
 * the module's value as is.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoteParticularModule_ProvideVoteParticularViewFactory implements Factory<VoteParticularContract.View> {
  private final VoteParticularModule module;

  public VoteParticularModule_ProvideVoteParticularViewFactory(VoteParticularModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The null check covers a module that was constructed with a null view.
   */
  @Override
  public VoteParticularContract.View get() {
    return Preconditions.checkNotNull(module.provideVoteParticularView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoteParticularContract.View> create(VoteParticularModule module) {
    return new VoteParticularModule_ProvideVoteParticularViewFactory(module);
  }

  /** Proxies {@link VoteParticularModule#provideVoteParticularView()}. */
  public static VoteParticularContract.View proxyProvideVoteParticularView(VoteParticularModule instance) {
    return instance.provideVoteParticularView();
  }
}
