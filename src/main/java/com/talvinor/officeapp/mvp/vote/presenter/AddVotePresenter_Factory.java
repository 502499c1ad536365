/*
 * Produces AddVotePresenter objects for Dagger: get pulls the contract Model and View from their
 * providers, calls the constructor, then runs the members injector so the error handler, app
 * manager, image loader and Application are in place before the presenter is returned. create
 * builds the factory from the injector and the two providers.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddVotePresenter_Factory implements Factory<AddVotePresenter> {
  private final MembersInjector<AddVotePresenter> addVotePresenterMembersInjector;

  private final Provider<AddVoteContract.Model> modelProvider;

  private final Provider<AddVoteContract.View> rootViewProvider;

  public AddVotePresenter_Factory(
      MembersInjector<AddVotePresenter> addVotePresenterMembersInjector,
      Provider<AddVoteContract.Model> modelProvider,
      Provider<AddVoteContract.View> rootViewProvider) {
    assert addVotePresenterMembersInjector != null;
    this.addVotePresenterMembersInjector = addVotePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddVotePresenter get() {
    // Fields are injected only after the constructor returns, so the presenter's constructor
    // cannot use mErrorHandler or any other injected field.
    return MembersInjectors.injectMembers(
        addVotePresenterMembersInjector,
        new AddVotePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<AddVotePresenter> create(
      MembersInjector<AddVotePresenter> addVotePresenterMembersInjector,
      Provider<AddVoteContract.Model> modelProvider,
      Provider<AddVoteContract.View> rootViewProvider) {
    return new AddVotePresenter_Factory(
        addVotePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
