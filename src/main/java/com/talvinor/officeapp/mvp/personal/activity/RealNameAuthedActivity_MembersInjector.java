/*
 * Puts the presenter into RealNameAuthedActivity by handing a stored provider to the base
 * activity's injector. create is a static factory equivalent to the constructor. injectMembers
 * throws a NullPointerException for a null instance before delegating.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameAuthedActivity_MembersInjector implements MembersInjector<RealNameAuthedActivity> {
  private final Provider<RealNameAuthedPresenter> mPresenterProvider;

  public RealNameAuthedActivity_MembersInjector(
      Provider<RealNameAuthedPresenter> mPresenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealNameAuthedActivity> create(
      Provider<RealNameAuthedPresenter> mPresenterProvider) {
    return new RealNameAuthedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealNameAuthedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
