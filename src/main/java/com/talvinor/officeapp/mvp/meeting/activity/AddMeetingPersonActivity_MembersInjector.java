/*
 * Supplies the activity's presenter. create wraps a presenter provider, and injectMembers passes
 * that provider to BaseActivity_MembersInjector.injectMPresenter for the given activity, throwing
 * NullPointerException when the activity is null.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingPersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AddMeetingPersonActivity_MembersInjector implements MembersInjector<AddMeetingPersonActivity> {
  private final Provider<AddMeetingPersonPresenter> mPresenterProvider;

  public AddMeetingPersonActivity_MembersInjector(Provider<AddMeetingPersonPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMeetingPersonActivity> create(Provider<AddMeetingPersonPresenter> mPresenterProvider) {
    return new AddMeetingPersonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMeetingPersonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
