/*
 * Fills the presenter of a SealPicActivity from a Provider. The constructor and create only store
 * the provider. injectMembers, called with the activity, hands that provider to the base
 * activity's injector because the presenter field is inherited.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.SealPicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SealPicActivity_MembersInjector
    implements MembersInjector<SealPicActivity> {
  private final Provider<SealPicPresenter> mPresenterProvider;

  public SealPicActivity_MembersInjector(Provider<SealPicPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SealPicActivity> create(
      Provider<SealPicPresenter> mPresenterProvider) {
    return new SealPicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SealPicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
