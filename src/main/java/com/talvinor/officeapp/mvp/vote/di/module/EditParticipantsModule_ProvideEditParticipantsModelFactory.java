/*
 * Provider that obtains an EditParticipantsModel from modelProvider and returns it as
 * EditParticipantsContract.Model through EditParticipantsModule.provideEditParticipantsModel.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;
import com.talvinor.officeapp.mvp.vote.model.EditParticipantsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditParticipantsModule_ProvideEditParticipantsModelFactory
    implements Factory<EditParticipantsContract.Model> {
  private final EditParticipantsModule module;

  /**
   * Supplies the concrete model. This factory adds no caching, so repeated get() calls return
   * whatever this provider returns.
   */
  private final Provider<EditParticipantsModel> modelProvider;

  public EditParticipantsModule_ProvideEditParticipantsModelFactory(
      EditParticipantsModule module, Provider<EditParticipantsModel> modelProvider) {
    // The assert runs only when assertions are enabled. create() passes its arguments straight
    // through.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditParticipantsContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideEditParticipantsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditParticipantsContract.Model> create(
      EditParticipantsModule module, Provider<EditParticipantsModel> modelProvider) {
    return new EditParticipantsModule_ProvideEditParticipantsModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link EditParticipantsModule#provideEditParticipantsModel(EditParticipantsModel)}.
   */
  public static EditParticipantsContract.Model proxyProvideEditParticipantsModel(
      EditParticipantsModule instance, EditParticipantsModel model) {
    // Direct call to the module with a caller-supplied model, without the null check that get()
    // makes.
    return instance.provideEditParticipantsModel(model);
  }
}
