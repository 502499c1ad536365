/*
 * Builds EditParticipantsPresenter instances: get() takes a model and a view from the two
 * providers, constructs the presenter with them, and then passes it through the members injector
 * so its fields are filled before it is returned. create() is a static shortcut that wraps the
 * same three collaborators, and the factory keeps no other state.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditParticipantsPresenter_Factory implements Factory<EditParticipantsPresenter> {
  private final MembersInjector<EditParticipantsPresenter> editParticipantsPresenterMembersInjector;

  private final Provider<EditParticipantsContract.Model> modelProvider;

  private final Provider<EditParticipantsContract.View> rootViewProvider;

  public EditParticipantsPresenter_Factory(
      MembersInjector<EditParticipantsPresenter> editParticipantsPresenterMembersInjector,
      Provider<EditParticipantsContract.Model> modelProvider,
      Provider<EditParticipantsContract.View> rootViewProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and fails with a NullPointerException on the first get().
    assert editParticipantsPresenterMembersInjector != null;
    this.editParticipantsPresenterMembersInjector = editParticipantsPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EditParticipantsPresenter get() {
    // Constructor injection happens first and field injection second, so the four injected fields
    // are still null while the presenter's constructor runs; each call asks both providers again
    // and builds a new presenter.
    return MembersInjectors.injectMembers(
        editParticipantsPresenterMembersInjector,
        new EditParticipantsPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<EditParticipantsPresenter> create(
      MembersInjector<EditParticipantsPresenter> editParticipantsPresenterMembersInjector,
      Provider<EditParticipantsContract.Model> modelProvider,
      Provider<EditParticipantsContract.View> rootViewProvider) {
    return new EditParticipantsPresenter_Factory(
        editParticipantsPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
