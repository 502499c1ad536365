/*
 * Dagger members injector for MeetingRemindActivity: it stores the presenter provider and
 * delegates setting the activity's mPresenter to the base activity injector, rejecting a null
 * instance.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingRemindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRemindActivity_MembersInjector implements MembersInjector<MeetingRemindActivity> {
  private final Provider<MeetingRemindPresenter> mPresenterProvider;

  public MeetingRemindActivity_MembersInjector(
      Provider<MeetingRemindPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled, so a null provider can be kept at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingRemindActivity> create(
      Provider<MeetingRemindPresenter> mPresenterProvider) {
    return new MeetingRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector sets the presenter field through the provider supplied at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
