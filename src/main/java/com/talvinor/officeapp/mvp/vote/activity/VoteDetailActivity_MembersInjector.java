/*
 * Dagger members injector for the vote detail screen. create wraps a provider of
 * VoteDetailPresenter, and injectMembers rejects a null activity, then passes the activity and
 * that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VoteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteDetailActivity_MembersInjector implements MembersInjector<VoteDetailActivity> {
  private final Provider<VoteDetailPresenter> mPresenterProvider;

  public VoteDetailActivity_MembersInjector(Provider<VoteDetailPresenter> mPresenterProvider) {
    // The assert is checked only when Java assertions are enabled, so otherwise a null provider is
    // stored and fails only when injection uses it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoteDetailActivity> create(Provider<VoteDetailPresenter> mPresenterProvider) {
    return new VoteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoteDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
