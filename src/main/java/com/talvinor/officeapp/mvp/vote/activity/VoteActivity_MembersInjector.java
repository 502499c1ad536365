/*
 * Gives VoteActivity its VotePresenter when injected. After a null check on the activity, the
 * stored provider is handed to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * presenter field on the shared base activity type.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VoteActivity_MembersInjector implements MembersInjector<VoteActivity> {
  private final Provider<VotePresenter> mPresenterProvider;

  public VoteActivity_MembersInjector(Provider<VotePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoteActivity> create(Provider<VotePresenter> mPresenterProvider) {
    return new VoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
