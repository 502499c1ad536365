/*
 * Dagger members injector for MyMeetingActivity. It keeps one provider of MyMeetingPresenter and,
 * on each injectMembers call, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter is set through the base-class
 * injector rather than here.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.MyMeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMeetingActivity_MembersInjector implements MembersInjector<MyMeetingActivity> {
  private final Provider<MyMeetingPresenter> mPresenterProvider;

  public MyMeetingActivity_MembersInjector(Provider<MyMeetingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMeetingActivity> create(
      Provider<MyMeetingPresenter> mPresenterProvider) {
    return new MyMeetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMeetingActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
