/*
 * Builds VoteListPresenter instances: get() takes a model and a view from the providers,
 * constructs the presenter, and then runs the members injector so its fields are set before it is
 * returned. create() is a static shortcut with the same arguments, and the factory holds nothing
 * else.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteListPresenter_Factory implements Factory<VoteListPresenter> {
  private final MembersInjector<VoteListPresenter> voteListPresenterMembersInjector;

  private final Provider<VoteListContract.Model> modelProvider;

  private final Provider<VoteListContract.View> rootViewProvider;

  public VoteListPresenter_Factory(
      MembersInjector<VoteListPresenter> voteListPresenterMembersInjector,
      Provider<VoteListContract.Model> modelProvider,
      Provider<VoteListContract.View> rootViewProvider) {
    // Enforced only with assertions enabled; otherwise a null argument is stored and fails on the
    // first get().
    assert voteListPresenterMembersInjector != null;
    this.voteListPresenterMembersInjector = voteListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public VoteListPresenter get() {
    // Field injection follows construction, so the fields are unset inside the constructor; every
    // call makes a new presenter.
    return MembersInjectors.injectMembers(
        voteListPresenterMembersInjector,
        new VoteListPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<VoteListPresenter> create(
      MembersInjector<VoteListPresenter> voteListPresenterMembersInjector,
      Provider<VoteListContract.Model> modelProvider,
      Provider<VoteListContract.View> rootViewProvider) {
    return new VoteListPresenter_Factory(
        voteListPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
