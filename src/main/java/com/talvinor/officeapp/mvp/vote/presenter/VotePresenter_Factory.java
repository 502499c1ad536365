/*
 * Creates VotePresenter instances. get() takes a model and a view from its providers and calls the
 * presenter's constructor with them. It then runs the members injector on the new object, so the
 * injected fields are set before the presenter is returned. Nothing is cached here, and each get()
 * call builds a new presenter.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import com.talvinor.officeapp.mvp.vote.contract.VoteContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VotePresenter_Factory implements Factory<VotePresenter> {
  private final MembersInjector<VotePresenter> votePresenterMembersInjector;

  private final Provider<VoteContract.Model> modelProvider;

  private final Provider<VoteContract.View> rootViewProvider;

  public VotePresenter_Factory(
      MembersInjector<VotePresenter> votePresenterMembersInjector,
      Provider<VoteContract.Model> modelProvider,
      Provider<VoteContract.View> rootViewProvider) {
    assert votePresenterMembersInjector != null;
    this.votePresenterMembersInjector = votePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public VotePresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, so its result can be
    // returned directly.
    return MembersInjectors.injectMembers(
        votePresenterMembersInjector,
        new VotePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<VotePresenter> create(
      MembersInjector<VotePresenter> votePresenterMembersInjector,
      Provider<VoteContract.Model> modelProvider,
      Provider<VoteContract.View> rootViewProvider) {
    return new VotePresenter_Factory(votePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
