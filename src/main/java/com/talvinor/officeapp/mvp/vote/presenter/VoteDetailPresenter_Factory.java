/*
 * Builds VoteDetailPresenter instances: get() takes a model and a view from the two providers,
 * constructs the presenter, and then runs the members injector so its four fields are set before
 * it is returned. create() is a static shortcut over the same three collaborators, and the factory
 * keeps no other state.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteDetailPresenter_Factory implements Factory<VoteDetailPresenter> {
  private final MembersInjector<VoteDetailPresenter> voteDetailPresenterMembersInjector;

  private final Provider<VoteDetailContract.Model> modelProvider;

  private final Provider<VoteDetailContract.View> rootViewProvider;

  public VoteDetailPresenter_Factory(
      MembersInjector<VoteDetailPresenter> voteDetailPresenterMembersInjector,
      Provider<VoteDetailContract.Model> modelProvider,
      Provider<VoteDetailContract.View> rootViewProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument is
    // stored and fails on the first get().
    assert voteDetailPresenterMembersInjector != null;
    this.voteDetailPresenterMembersInjector = voteDetailPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public VoteDetailPresenter get() {
    // The constructor runs before field injection, so the injected fields are unset inside it;
    // each call builds a new presenter and asks both providers again.
    return MembersInjectors.injectMembers(
        voteDetailPresenterMembersInjector,
        new VoteDetailPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<VoteDetailPresenter> create(
      MembersInjector<VoteDetailPresenter> voteDetailPresenterMembersInjector,
      Provider<VoteDetailContract.Model> modelProvider,
      Provider<VoteDetailContract.View> rootViewProvider) {
    return new VoteDetailPresenter_Factory(
        voteDetailPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
