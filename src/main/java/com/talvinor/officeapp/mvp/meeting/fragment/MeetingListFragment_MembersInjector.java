/*
 * Supplies a MeetingListFragment with its presenter. create wraps the presenter provider.
 * injectMembers passes the fragment and the provider to the base fragment's presenter injection
 * and sets nothing else. A null fragment raises NullPointerException rather than being skipped.
 */
package com.talvinor.officeapp.mvp.meeting.fragment;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingListFragment_MembersInjector
    implements MembersInjector<MeetingListFragment> {
  private final Provider<MeetingListPresenter> mPresenterProvider;

  public MeetingListFragment_MembersInjector(Provider<MeetingListPresenter> mPresenterProvider) {
    // The assert checks the provider only when assertions are enabled; otherwise a null provider
    // is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingListFragment> create(
      Provider<MeetingListPresenter> mPresenterProvider) {
    return new MeetingListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
