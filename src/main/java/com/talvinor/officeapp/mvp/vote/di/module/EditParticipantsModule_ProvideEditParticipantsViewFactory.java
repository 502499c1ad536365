/*
 * Provider that returns the view stored in an EditParticipantsModule, refusing null.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditParticipantsModule_ProvideEditParticipantsViewFactory
    implements Factory<EditParticipantsContract.View> {
  private final EditParticipantsModule module;

  public EditParticipantsModule_ProvideEditParticipantsViewFactory(
      EditParticipantsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditParticipantsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideEditParticipantsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditParticipantsContract.View> create(
      EditParticipantsModule module) {
    return new EditParticipantsModule_ProvideEditParticipantsViewFactory(module);
  }

  /**
   * Proxies {@link EditParticipantsModule#provideEditParticipantsView()}.
   */
  public static EditParticipantsContract.View proxyProvideEditParticipantsView(
      EditParticipantsModule instance) {
    // Calls the module directly, so a null view is returned as is.
    return instance.provideEditParticipantsView();
  }
}
