/*
 * Dagger members injector for VoteListFragment. It holds a provider of VoteListPresenter, and
 * injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter. That base injector fills the presenter field the
 * fragment inherits.
 */
package com.talvinor.officeapp.mvp.vote.fragment;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VoteListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteListFragment_MembersInjector implements MembersInjector<VoteListFragment> {
  private final Provider<VoteListPresenter> mPresenterProvider;

  public VoteListFragment_MembersInjector(Provider<VoteListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoteListFragment> create(
      Provider<VoteListPresenter> mPresenterProvider) {
    return new VoteListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoteListFragment instance) {
    // A null fragment is rejected here with an explicit message before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
