/*
 * Dagger members injector for VoteParticularActivity. create wraps a provider of
 * VoteParticularPresenter, and injectMembers rejects a null activity, then hands the activity and
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VoteParticularPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteParticularActivity_MembersInjector implements MembersInjector<VoteParticularActivity> {
  private final Provider<VoteParticularPresenter> mPresenterProvider;

  public VoteParticularActivity_MembersInjector(Provider<VoteParticularPresenter> mPresenterProvider) {
    // Only enforced when Java assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoteParticularActivity> create(Provider<VoteParticularPresenter> mPresenterProvider) {
    return new VoteParticularActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoteParticularActivity instance) {
    // A null activity fails here with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
