/*
 * Supplies an AddVoteActivity with its AddVotePresenter at injection time. The stored provider is
 * passed to BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field declared
 * on the shared base activity, so this class writes no fields itself.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.AddVotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddVoteActivity_MembersInjector implements MembersInjector<AddVoteActivity> {
  private final Provider<AddVotePresenter> mPresenterProvider;

  public AddVoteActivity_MembersInjector(Provider<AddVotePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVoteActivity> create(
      Provider<AddVotePresenter> mPresenterProvider) {
    return new AddVoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
