/*
 * Provider that returns the view held by an AddVoteModule and refuses a null one.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddVoteModule_ProvideAddVoteViewFactory
    implements Factory<AddVoteContract.View> {
  private final AddVoteModule module;

  public AddVoteModule_ProvideAddVoteViewFactory(AddVoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddVoteContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAddVoteView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddVoteContract.View> create(AddVoteModule module) {
    return new AddVoteModule_ProvideAddVoteViewFactory(module);
  }

  /**
   * Proxies {@link AddVoteModule#provideAddVoteView()}.
   */
  public static AddVoteContract.View proxyProvideAddVoteView(AddVoteModule instance) {
    // Calls the module directly and skips the null check.
    return instance.provideAddVoteView();
  }
}
