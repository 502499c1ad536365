/*
 * Builds VoteParticularPresenter instances for injection. get() takes a model and a view from the
 * stored providers and passes them to the presenter's constructor. It then hands the new object to
 * the members injector, so the injected fields are filled in before the presenter is returned. The
 * factory keeps no presenter of its own, so each get() call constructs a new one.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteParticularPresenter_Factory implements Factory<VoteParticularPresenter> {
  private final MembersInjector<VoteParticularPresenter> voteParticularPresenterMembersInjector;

  private final Provider<VoteParticularContract.Model> modelProvider;

  private final Provider<VoteParticularContract.View> rootViewProvider;

  public VoteParticularPresenter_Factory(
      MembersInjector<VoteParticularPresenter> voteParticularPresenterMembersInjector,
      Provider<VoteParticularContract.Model> modelProvider,
      Provider<VoteParticularContract.View> rootViewProvider) {
    // These checks run only when assertions are enabled. With assertions off, a null provider is
    // stored as is, and the first get() call throws NullPointerException when it uses it.
    assert voteParticularPresenterMembersInjector != null;
    this.voteParticularPresenterMembersInjector = voteParticularPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public VoteParticularPresenter get() {
    return MembersInjectors.injectMembers(
        voteParticularPresenterMembersInjector,
        new VoteParticularPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<VoteParticularPresenter> create(
      MembersInjector<VoteParticularPresenter> voteParticularPresenterMembersInjector,
      Provider<VoteParticularContract.Model> modelProvider,
      Provider<VoteParticularContract.View> rootViewProvider) {
    return new VoteParticularPresenter_Factory(
        voteParticularPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
